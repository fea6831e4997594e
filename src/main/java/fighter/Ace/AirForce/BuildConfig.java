package fighter.Ace.AirForce;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
