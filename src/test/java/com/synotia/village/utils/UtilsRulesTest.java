package com.synotia.village.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.synotia.village.model.VMemberModel;
import com.synotia.village.model.bean.ContactBean;
import com.synotia.village.model.bean.NiminationBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    /** Ticks once per interval with the time left, finishes once; a restart replaces the running countdown; cancel stops it. */
    @Test
    public void countdownTicksRestartsAndCancels() {
        // A frame that work left by earlier tests draws would move the shared looper clock by a frame
        // delay between start() and the first tick; with vsync paused, frames no longer move it.
        ShadowChoreographer.setPaused(true);
        List<Long> ticks = new ArrayList<>();
        int[] finished = {0};
        CountDownUtils c = CountDownUtils.getCountDownTimer().setCountDownInterval(1000).setMillisInFuture(3000)
                .setTickDelegate(ticks::add).setFinishDelegate(() -> finished[0]++);
        c.start();
        step(0);
        step(1000);
        c.start();
        step(0);
        step(5000);
        assertEquals(Arrays.asList(3000L, 2000L, 3000L, 2000L, 1000L), ticks);
        assertEquals(1, finished[0]);

        c.start();
        step(0);
        c.cancel();
        step(5000);
        assertEquals(6, ticks.size());
        assertEquals(1, finished[0]);
    }

    private static void step(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Contact lists: Chinese names index under the first letter of their pinyin, others under "#", sorted into one run per letter. */
    @Test
    public void namesIndexUnderTheirPinyinLetter() {
        List<ContactBean> list = new ArrayList<>();
        for (String name : new String[]{"张三", "Bob", "李四", "123", "阿明", "欧阳锋", "zoe"}) {
            ContactBean b = new Gson().fromJson("{\"nickname\":\"" + name + "\"}", ContactBean.class);
            b.setPinyin(new ChinesePinyinUtility().getSortKey(b.getNickname()));
            list.add(b);
        }
        Collections.sort(list, new ContactComparator());
        List<String> letters = new ArrayList<>();
        for (ContactBean b : list) letters.add(b.getFirstLetter() + b.getNickname());
        assertEquals(Arrays.asList("#123", "A阿明", "BBob", "L李四", "O欧阳锋", "Z张三", "Zzoe"), letters);
    }

    /** Contact, member and candidate sorting: two entries without pinyin compare equal either way round. */
    @Test
    public void emptyPinyinsCompareEqual() {
        List<ContactBean> list = new ArrayList<>();
        for (String name : new String[]{"", "", "张三"}) {
            ContactBean b = new Gson().fromJson("{\"nickname\":\"" + name + "\"}", ContactBean.class);
            b.setPinyin(new ChinesePinyinUtility().getSortKey(b.getNickname()));
            list.add(b);
        }
        ContactComparator c = new ContactComparator();
        assertEquals(0, c.compare(list.get(0), list.get(1)));
        assertEquals(0, c.compare(list.get(1), list.get(0)));
        assertEquals(-1, Integer.signum(c.compare(list.get(0), list.get(2))));
        assertEquals(1, Integer.signum(c.compare(list.get(2), list.get(0))));
        Gson gson = new Gson();
        assertEquals(0, new PinyinComparator().compare(gson.fromJson("{}", VMemberModel.MemberBean.class),
                gson.fromJson("{}", VMemberModel.MemberBean.class)));
        assertEquals(0, new PinyinComparator2().compare(gson.fromJson("{}", NiminationBean.CandidateListBean.class),
                gson.fromJson("{}", NiminationBean.CandidateListBean.class)));
    }
}
