package unnamed;

/**
 * Where the app reaches its backend. No address is built in: the start command and the tests set
 * baseUrl to the server they started before the first request.
 */
public class ApiConfig {
    public static String baseUrl;
}
