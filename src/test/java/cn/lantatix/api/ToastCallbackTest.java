package cn.lantatix.api;

import static org.junit.Assert.assertEquals;

import cn.lantatix.Backend;
import cn.lantatix.dto.UserDTO;
import cn.lantatix.util.ServiceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastCallbackTest {
    private boolean finished;

    /** An error body from the backend reaches the failure hook, which shows its message. */
    @Test
    public void errorBodyIsToastedAndTheRequestFinishes() {
        Backend.start();
        ServiceHolder.getShopService().updateName("nobody").enqueue(new ToastCallback<UserDTO>() {
            @Override
            public void onSuccess(UserDTO dto) {
            }

            @Override
            public void onComplete() {
                finished = true;
            }
        });
        Backend.await(() -> finished);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
