/*
 * Checks ClassUtils against the test application's own code file: under com.channel it finds just
 * the two channel classes, and the abstract-class and interface filters each keep one class.
 */
package com.easy.utils;

import static org.junit.Assert.assertEquals;

import android.content.ComponentCallbacks;

import com.channel.AdChannel;
import com.channel.PayChannel;
import com.easy.EasyApplication;
import com.easy.ad.BaseEasyAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ClassUtilsTest {
    /**
     * Code path of the Robolectric test application; every search below reads its classes.
     */
    final String codePath = RuntimeEnvironment.getApplication().getPackageCodePath();

    @Test
    public void findsClassesInTheAppsCodeFile() {
        assertEquals(Set.of(AdChannel.class, PayChannel.class),
                new HashSet<>(ClassUtils.getAllClass(codePath, "com.channel")));
        // Of the two channel classes, only AdChannel extends BaseEasyAd; in com.easy, only
        // EasyApplication implements ComponentCallbacks.
        assertEquals(List.of(AdChannel.class),
                ClassUtils.getClassInheritFromAbstract(BaseEasyAd.class, codePath, "com.channel"));
        assertEquals(List.of(EasyApplication.class),
                ClassUtils.getClassWithInterface(ComponentCallbacks.class, codePath, "com.easy"));
    }

    @Test
    public void getClassWithInterfaceGivenNoInterfaceFindsNothing() {
        // BaseEasyAd is a class that AdChannel extends, not an interface, so nothing matches and
        // the result is an empty list.
        assertEquals(List.of(), ClassUtils.getClassWithInterface(BaseEasyAd.class, codePath, "com.easy"));
    }
}
