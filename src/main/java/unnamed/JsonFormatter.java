/*
 * Pretty-prints JSON text, returning the input unchanged when it is not an object or array or
 * fails to parse.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonFormatter {

    public static String formatJson(String str) {
        return formatJsonWithIndent(str, 4);
    }

    public static String formatJsonWithIndent(String str, int indent) {
        try {
            int length = str.length();
            int i = 0;
            // Skips leading whitespace and decides by the first other character: "  [1]" reaches
            // '[' and is parsed as an array, "x" is returned at once, and empty or all-whitespace
            // input leaves the loop unchanged.
            while (i < length) {
                char val = str.charAt(i);
                if (val == '{') {
                    return new JSONObject(str).toString(indent);
                }
                if (val == '[') {
                    return new JSONArray(str).toString(indent);
                }
                if (Character.isWhitespace(val)) {
                    i++;
                } else {
                    return str;
                }
            }
            return str;
        } catch (JSONException e) {
            e.printStackTrace();
            return str;
        }
    }
}
