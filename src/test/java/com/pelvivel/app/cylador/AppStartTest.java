package com.pelvivel.app.cylador;

import static org.junit.Assert.*;

import org.robolectric.RuntimeEnvironment;

import com.pelvivel.app.cylador.data.db.DB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void processStartBuildsTheDatabaseAndWeChatApi() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CylaDorApp);
        assertNotNull(DB.instance);
        assertNotNull(CylaDorApp.getWxApi());
    }
}
