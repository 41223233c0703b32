// Stand-in for protobuf-lite's ExtensionRegistryLite: the extensions known while parsing (the
// messages here declare none).
package unnamed;

public class ExtensionRegistryLite {
}
