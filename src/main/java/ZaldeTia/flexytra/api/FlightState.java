package ZaldeTia.flexytra.api;

/**
 * Represents the current flight state for a player wearing a Flexytra.
 */
public enum FlightState {
    /**
     * ClientEvents compares states with ==, and only GLIDING and LANDING trigger client effects
     * there.
     */
    GROUND,
    AIRBORNE,
    GLIDING,
    BOOSTING,
    LANDING,
    BROKEN
}
