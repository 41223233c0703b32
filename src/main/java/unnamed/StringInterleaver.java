package unnamed;

public final class StringInterleaver {

    /**
     * 交替连接两个字符串中的字符。
     *
     * @param str1 第一个字符串
     * @param str2 第二个字符串
     * @return 交替连接的字符串
     * @throws IllegalArgumentException 如果输入无效
     */
    public static String interleave(String str1, String str2) {
        // 检查输入是否有效
        if (str1.length() - str2.length() < 0 || str1.length() - str2.length() > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }

        // 使用 StringBuilder 构建交替连接的字符串
        StringBuilder result = new StringBuilder(str1.length() + str2.length());
        for (int i = 0; i < str1.length(); i++) {
            result.append(str1.charAt(i));
            if (str2.length() > i) {
                result.append(str2.charAt(i));
            }
        }
        return result.toString();
    }
}
