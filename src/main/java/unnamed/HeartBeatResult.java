/*
 * Pairs a user agent with a list of used dates, with equality, hash and text form built from both
 * fields.
 */
package unnamed;

import java.util.ArrayList;

public final class HeartBeatResult {
  public final String userAgent;
  public final ArrayList usedDates;

  public HeartBeatResult(String userAgent, ArrayList usedDates) {
    // Only userAgent is null-checked; usedDates is stored as given.
    if (userAgent == null) {
      throw new NullPointerException("Null userAgent");
    }
    this.userAgent = userAgent;
    this.usedDates = usedDates;
  }

  @Override
public final boolean equals(Object o) {
	    if (o == this) {
	      return true;
	    }
	    if (o instanceof HeartBeatResult) {
	      HeartBeatResult that = (HeartBeatResult) o;
	      // Both fields are compared by content, so two distinct lists with equal elements count
	      // as equal.
	      return (this.userAgent.equals(that.userAgent))
	           && (this.usedDates.equals(that.usedDates));
	    }
	    return false;
	  }

  @Override
public final int hashCode() {
    // Mixes the field hashes in turn, using XOR and multiplication by 1000003, so equal objects
    // give equal hashes.
    int h = 1000003;
    h ^= this.userAgent.hashCode();
    h *= 1000003;
    h ^= this.usedDates.hashCode();
    return h;
  }

  @Override
public final String toString() {
    return "HeartBeatResult{userAgent=" + userAgent + ", usedDates=" + usedDates + "}";
  }

}
