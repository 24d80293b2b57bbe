/*
 * Checks both ends of the keep-alive job: that app init leaves it pending under job id 1, and that
 * one run marks the service alive and reports the job finished.
 */
package com.velneria.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.os.Looper;

import com.velneria.GoloApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowJobService;

/**
 * The keep-alive job: the older half's start schedules it every 15 minutes; a run checks the app and finishes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AliveJobServiceTest {
    @Test
    public void theStartSchedulesTheJobAndARunFinishesIt() {
        GoloApplication.init(RuntimeEnvironment.getApplication());
        // getPendingJob returns null for an id with no pending job, so a wrong id fails at the
        // next line with a NullPointerException rather than an assertion.
        JobInfo job = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class).getPendingJob(1);
        assertEquals(AliveJobService.class.getName(), job.getService().getClassName());
        // 15 * 60 * 1000 = 900000 ms; the long suffix keeps the comparison in long arithmetic.
        assertEquals(15 * 60 * 1000L, job.getIntervalMillis());

        AliveJobService service = Robolectric.setupService(AliveJobService.class);
        // A null JobParameters is passed because the run is judged only by its effects; true means
        // the work goes on after onStartJob returns.
        assertTrue(service.onStartJob(null));
        // Runs what the job posted to the main looper, so the alive flag and the finished state
        // below are read after the run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AliveJobService.isJobServiceAlive());
        assertTrue(((ShadowJobService) Shadow.extract(service)).getIsJobFinished());
    }
}
