package unnamed;

/**
 * Maps one object to another; the implementation decides the types involved.
 */
public interface Transformer {
  Object apply(Object in);
}
