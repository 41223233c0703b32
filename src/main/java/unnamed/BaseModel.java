package unnamed;

/**
 * Base of the app's data models; PlaceholderBase extends it.
 */
public class BaseModel {
}
