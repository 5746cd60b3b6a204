package app.misc.util;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class Base64Test {

    @Test
    public void encodesLikeTheJdkWhateverIsLeftOver() {
        for (String s : new String[]{"", "abc", "abcd", "abcde", "密码123"}) {
            byte[] data = s.getBytes(StandardCharsets.UTF_8);
            assertEquals(java.util.Base64.getEncoder().encodeToString(data), Base64.encode(data));
        }
    }
}
