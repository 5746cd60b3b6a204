package app.misc.util;

public class PinyinUtil {
    /**
     * 将汉字转换成拼音，非汉字字符原样保留
     */
    public static String toPinyin(String name) {
        // name must not be null.
        String pinyinName = "";
        // This check runs on the untrimmed name, so surrounding spaces skip this fixed spelling.
        if (name.equals("重庆市")) {
            return "chongqingshi";
        }
        l.a.a.e.b format = new l.a.a.e.b();
        format.a(l.a.a.e.a.b);
        format.a(l.a.a.e.c.b);
        format.a(l.a.a.e.d.b);
        char[] nameChar = name.trim().toCharArray();
        try {
            for (char c : nameChar) {
                // Only U+4E00 to U+9FA5 is converted, and temp[0] takes the first reading of each
                // character.
                if (Character.toString(c).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] temp = l.a.a.c.b(c, format);
                    pinyinName += temp[0];
                } else {
                    pinyinName += Character.toString(c);
                }
            }
        } catch (l.a.a.e.e.a e) {
            e.printStackTrace();
        }
        return pinyinName;
    }
}
