/*
 * Finds the running Java major version once, when the class loads, from the java.version property.
 * It tries the dotted form first, then the leading digits, and falls back to 6 if both fail.
 */
package unnamed;

public abstract class JavaVersion {
  public static final int javaMajorVersion = loadMajorVersion();

  private static int loadMajorVersion() {
    String version = System.getProperty("java.version");

    int major = tryParseVersionString(version);
    if (major != -1) {
      return major;
    }
    major = tryParseBuildString(version);
    if (major != -1) {
      return major;
    }

    return 6;
  }

  private static int tryParseVersionString(String version) {
    try {
      // For example, "1.8.0_292" gives 8 because a leading 1 puts the major in the second part,
      // while "17.0.2" gives 17.
      String[] parts = version.split("[._]", 3);
      int firstVer = Integer.parseInt(parts[0]);
      return (firstVer == 1 && parts.length > 1)
          ? Integer.parseInt(parts[1])
          : firstVer;
    } catch (NumberFormatException ex) {
      return -1;
    }
  }

  private static int tryParseBuildString(String s) {
    try {
      StringBuilder majorStr = new StringBuilder();
      for (int i = 0; i < s.length(); i++) {
        char ch = s.charAt(i);
        if (Character.isDigit(ch)) {
          majorStr.append(ch);
        } else {
          break;
        }
      }
      // Only the leading digits are read, so "9-ea" gives 9. No leading digit leaves an empty
      // string, which fails to parse and returns -1.
      return Integer.parseInt(majorStr.toString());
    } catch (NumberFormatException ex) {
      return -1;
    }
  }
}
