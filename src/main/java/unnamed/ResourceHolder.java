/*
 * Marker interface that adds no members to BaseHolder.
 */
package unnamed;

public
interface ResourceHolder extends BaseHolder
{
}
