/*
 * Converts a string to lowercase pinyin without tone marks, joining one reading per Chinese
 * character and copying every other character unchanged.
 */
package app.misc.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {
    /**
     * 将汉字转换成拼音，非汉字字符原样保留
     */
    public static String toPinyin(String name) {
        String pinyinName = "";
        // Only this exact string gets the fixed spelling; the check runs before trim, so padded
        // input takes the general path.
        if (name.equals("重庆市")) {
            return "chongqingshi";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as the letter v.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        char[] nameChar = name.trim().toCharArray();
        try {
            for (char c : nameChar) {
                // Only characters from U+4E00 to U+9FA5 are converted; Latin letters, digits and
                // punctuation are appended as they are.
                if (Character.toString(c).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(c, format);
                    // A character with several readings contributes only the first entry returned.
                    pinyinName += temp[0];
                } else {
                    pinyinName += Character.toString(c);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // A bad format combination is only logged, and the pinyin built so far is returned.
            e.printStackTrace();
        }
        return pinyinName;
    }
}
