/*
 * Checks that the ad banner request, made with the local test server stopped, ends in an ERROR
 * resource carrying no data.
 */
package com.belviren.famousreader.viewmodel;

import static com.belviren.famousreader.LiveDataTesting.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.blankj.utilcode.util.SPUtils;
import com.belviren.famousreader.repository.persistence.entity.Ad;
import com.belviren.famousreader.repository.webservice.cache.Resource;
import com.belviren.famousreader.server.ReaderServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdViewModelTest {

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance().clear();
        // Every test starts the local server, and this one stops it again to model an unreachable
        // server.
        ReaderServer.start();
    }

    @Test
    public void anUnreachableServerGivesAnErrorWithoutData() throws Exception {
        ReaderServer.stop();
        // Waits until the resource leaves LOADING, using the predicate shared with
        // BookViewModelTest.
        Resource<List<Ad>> banners = await(new AdViewModel().adBanners(), BookViewModelTest::done);
        assertEquals(Resource.Status.ERROR, banners.status);
        assertNull(banners.data);
    }
}
