/*
 * Exercises the snapshot endpoints. seed empties the three snapshot tables and leaves one older
 * snapshot of project 7 with one photo. One test saves a snapshot and filters the list by mark;
 * the other counts project 7's snapshots by day.
 */
package com.lorlalio.business.snapshort.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 快照: a snapshot is saved with its photos and marks, listed by mark, and read by day for its project.
 */
class SnapshotControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-snapshort-web";

    @BeforeEach
    void seed() {
        // Organisation 15900 is the saved snapshot's parentOrgId and is sent as authOrgIds when
        // listing.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (15900, 1, 'ORG15900', '五公司', 1, 0)");
        // The tables are emptied whole because the relation count below is taken over the entire
        // table.
        jdbcTemplate.update("DELETE FROM ejc_snapshot");
        jdbcTemplate.update("DELETE FROM ejc_snapshot_file");
        jdbcTemplate.update("DELETE FROM ejc_snapshot_relation");
        // This snapshot has parent org 1, upload user 2 and no marks; only the day-list test
        // counts it.
        jdbcTemplate.update("INSERT INTO ejc_snapshot (id, tenant_id, project_id, parent_org_id, description, upload_user_id, upload_time, dr)"
                + " VALUES (15901, 1, 7, 1, '旧照', 2, '2026-01-05 09:00:00', 0)");
        jdbcTemplate.update("INSERT INTO ejc_snapshot_file (id, tenant_id, pid, project_id, upload_user_id, upload_time, dr)"
                + " VALUES (15911, 1, 15901, 7, 2, '2026-01-05 09:00:00', 0)");
    }

    @Test
    void snapshotIsSavedWithItsPhotosAndMarksAndListedByMark() throws Exception {
        // Two empty file entries and marks "31,32": the save writes one file row per entry, filled
        // with the snapshot's project name and the current user id 1, and one relation row per
        // comma-separated mark.
        mvc(SERVICE).perform(post(SERVICE, "/snapshot/saveOrUpdate").content("{\"projectId\":7,\"projectName\":\"一号楼\",\"orgId\":1,"
                + "\"parentOrgId\":15900,\"description\":\"基础\",\"markId\":\"31,32\",\"fileList\":[{},{}]}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.uploadUserName").value("tester"));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_snapshot_file f JOIN ejc_snapshot s ON s.id = f.pid"
                + " WHERE s.description = '基础' AND f.project_name = '一号楼' AND f.upload_user_id = 1", Integer.class));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_snapshot_relation", Integer.class));
        // Mark 32 matches only the new snapshot, which comes back with both photos; mark 99
        // matches nothing.
        mvc(SERVICE).perform(post(SERVICE, "/snapshot/queryList").header("authOrgIds", "15900").content("{\"pageIndex\":1,\"pageSize\":10,"
                + "\"params\":{\"markId\":{\"type\":\"eq\",\"value\":\"32\"}}}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].fileList.length()").value(2));
        mvc(SERVICE).perform(post(SERVICE, "/snapshot/queryList").header("authOrgIds", "15900").content("{\"pageIndex\":1,\"pageSize\":10,"
                + "\"params\":{\"markId\":{\"type\":\"eq\",\"value\":\"99\"}}}"))
                .andExpect(jsonPath("$.data.total").value(0));
    }

    @Test
    void projectListShowsADayWithItsPhotos() throws Exception {
        // Project 7 now has 15901 and 15902 on one day and 15903 on the next; 15904 belongs to
        // project 8 and is never counted.
        jdbcTemplate.update("INSERT INTO ejc_snapshot (id, tenant_id, project_id, upload_user_id, upload_time, dr)"
                + " VALUES (15902, 1, 7, 1, '2026-01-05 15:00:00', 0), (15903, 1, 7, 1, '2026-01-06 08:00:00', 0), (15904, 1, 8, 1, '2026-01-06 08:00:00', 0)");
        // The list counts days, not snapshots, so the total is 2. The earlier day sits at
        // records[1] with the one photo of 15901. The later day, at records[0], has no photos, so
        // its fileList is absent.
        mvc(SERVICE).perform(post(SERVICE, "/snapshot/queryProjectList").content("{\"pageIndex\":1,\"pageSize\":10,"
                + "\"params\":{\"projectId\":{\"type\":\"eq\",\"value\":\"7\"}}}"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.records[1].fileList.length()").value(1))
                .andExpect(jsonPath("$.data.records[0].fileList").doesNotExist());
        // With userType 2 one day remains: of project 7's snapshots, only 15901 was uploaded by
        // user 2 rather than by the current user 1.
        mvc(SERVICE).perform(post(SERVICE, "/snapshot/queryProjectList").content("{\"pageIndex\":1,\"pageSize\":10,"
                + "\"params\":{\"projectId\":{\"type\":\"eq\",\"value\":\"7\"},\"userType\":{\"type\":\"eq\",\"value\":\"2\"}}}"))
                .andExpect(jsonPath("$.data.total").value(1));
    }
}
