package unnamed;

/**
 * App-level start-up steps that wait for the first screen's views. The earn tab calls
 * onViewsReady once its views are set up; MyApp already starts the SDKs, so nothing is left to
 * run at that point.
 */
public class AppInit {

    public static void onViewsReady() {
    }
}
