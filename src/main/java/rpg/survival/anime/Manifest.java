/*
 * Exposes the app's cloud-to-device message permission name as a compile-time string constant.
 */
package rpg.survival.anime;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "rpg.survival.anime.permission.C2D_MESSAGE";
    }
}
