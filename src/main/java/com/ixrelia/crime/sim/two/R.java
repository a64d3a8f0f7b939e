package com.ixrelia.crime.sim.two;

/** Application resource ID constants. */
public final class R {

    private R() {
    }

    /** Drawable resource IDs. */
    public static final class drawable {

        private drawable() {
        }

        /** Application banner image. */
        public static int app_banner = 0x7f06000d;
        /** Static splash image. */
        public static int unity_static_splash = 0x7f060068;
    }

    /** String resource IDs. */
    public static final class string {

        private string() {
        }

        /** User-visible application name. */
        public static int app_name = 0x7f0d0007;
    }

    /** Mipmap resource IDs. */
    public static final class mipmap {

        private mipmap() {
        }

        /** Launcher icon. */
        public static int app_icon = 0x7f0b0000;
        /** Round launcher icon. */
        public static int app_icon_round = 0x7f0b0001;
    }
}
