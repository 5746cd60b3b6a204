package app.misc.util;

import com.fentanix.akbnysb.models.Letter;

import java.util.Comparator;

/**
 * 首字母排序依据
 */
public class LetterComparator implements Comparator<Letter> {

    @Override
    public int compare(Letter o1, Letter o2) {
        // "@" sorts before every other letter and "#" after all of them; equal letters are equal.
        // getLetter() must not return null.
        if (o1.getLetter().equals(o2.getLetter())) {
            return 0;
        } else if (o1.getLetter().equals("@") || o2.getLetter().equals("#")) {
            return -1;
        } else if (o1.getLetter().equals("#") || o2.getLetter().equals("@")) {
            return 1;
        } else {
            return o1.getLetter().compareTo(o2.getLetter());
        }
    }
}
