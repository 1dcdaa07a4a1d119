/*
 * Immutable value describing one installation: its id, registration status, auth and refresh
 * tokens, token lifetime and creation time in seconds, and an error string. Changes go through
 * toBuilder, which copies all seven fields into a mutable InstallationEntryBuilder. equals and
 * hashCode both cover all seven fields, so entries that differ in any one of them are unequal. The
 * string fields may be null, while registrationStatus is dereferenced without a check in equals
 * and hashCode and so must be non-null there.
 */
package unnamed;

import com.google.firebase.installations.local.PersistedInstallation$RegistrationStatus;

/** Persisted entry of a Firebase installation. */
public final class InstallationEntry {

  public final String firebaseInstallationId;

  public final PersistedInstallation$RegistrationStatus registrationStatus;

  public final String authToken;

  public final String refreshToken;

  public final long expiresInSecs;

  public final long tokenCreationEpochInSecs;

  public final String fisError;

  public InstallationEntry(String firebaseInstallationId, PersistedInstallation$RegistrationStatus registrationStatus,
      String authToken, String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
    this.firebaseInstallationId = firebaseInstallationId;
    this.registrationStatus = registrationStatus;
    this.authToken = authToken;
    this.refreshToken = refreshToken;
    this.expiresInSecs = expiresInSecs;
    this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
    this.fisError = fisError;
  }

  public final InstallationEntryBuilder toBuilder() {
    InstallationEntryBuilder builder = new InstallationEntryBuilder();
    builder.firebaseInstallationId = firebaseInstallationId;
    builder.registrationStatus = registrationStatus;
    builder.authToken = authToken;
    builder.refreshToken = refreshToken;
    builder.expiresInSecs = expiresInSecs;
    builder.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
    builder.fisError = fisError;
    return builder;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The class is final, so instanceof here accepts only InstallationEntry itself.
    if (o instanceof InstallationEntry) {
      InstallationEntry that = (InstallationEntry) o;
      // Nullable strings compare null-safely: two nulls are equal, null and non-null are not.
      return (firebaseInstallationId == null ? that.firebaseInstallationId == null : firebaseInstallationId.equals(that.firebaseInstallationId))
          && registrationStatus.equals(that.registrationStatus)
          && (authToken == null ? that.authToken == null : authToken.equals(that.authToken))
          && (refreshToken == null ? that.refreshToken == null : refreshToken.equals(that.refreshToken))
          && expiresInSecs == that.expiresInSecs
          && tokenCreationEpochInSecs == that.tokenCreationEpochInSecs
          && (fisError == null ? that.fisError == null : fisError.equals(that.fisError));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each field is XORed in and the running value multiplied by 1000003, with int overflow
    // wrapping; a null string contributes 0.
    int h = 1000003;
    h ^= firebaseInstallationId == null ? 0 : firebaseInstallationId.hashCode();
    h *= 1000003;
    h ^= registrationStatus.hashCode();
    h *= 1000003;
    h ^= authToken == null ? 0 : authToken.hashCode();
    h *= 1000003;
    h ^= refreshToken == null ? 0 : refreshToken.hashCode();
    h *= 1000003;
    // Folds the long into an int by XORing its high and low 32 bits; e.g. 3600 has zero high bits
    // and contributes 3600.
    h ^= (int) (expiresInSecs ^ expiresInSecs >>> 32);
    h *= 1000003;
    h ^= (int) (tokenCreationEpochInSecs ^ tokenCreationEpochInSecs >>> 32);
    h *= 1000003;
    h ^= fisError == null ? 0 : fisError.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    // The text names the type PersistedInstallationEntry and includes both token strings as they
    // are.
    return StringUtil.appendAndBuild(new StringBuilder("PersistedInstallationEntry{firebaseInstallationId=").append(firebaseInstallationId)
        .append(", registrationStatus=").append(registrationStatus).append(", authToken=").append(authToken).append(", refreshToken=")
        .append(refreshToken).append(", expiresInSecs=").append(expiresInSecs).append(", tokenCreationEpochInSecs=").append(tokenCreationEpochInSecs)
        .append(", fisError="), fisError, "}");
  }
}
