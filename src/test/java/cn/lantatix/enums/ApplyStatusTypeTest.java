package cn.lantatix.enums;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplyStatusTypeTest {

    /** The job detail screen maps the server's apply status back through fromString. */
    @Test
    public void fromStringGivesBackEveryStatusAndZeroForTheRest() {
        for (ApplyStatusType type : ApplyStatusType.values()) {
            assertEquals(type, ApplyStatusType.fromString(type.toString()));
        }
        assertEquals(ApplyStatusType.zero, ApplyStatusType.fromString("unknown"));
    }
}
