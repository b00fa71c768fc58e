/*
 * Service contract with two operations: one returns AssessmentRankRes, the other
 * RecordStatisticsRes for a given assessment id.
 */
package com.lorlalio.business.dxcheck.service;

import com.lorlalio.business.dxcheck.model.res.AssessmentRankRes;
import com.lorlalio.business.dxcheck.model.res.RecordStatisticsRes;

public interface RankServer {
    AssessmentRankRes assessmentRank();

    RecordStatisticsRes record(String assessmentId);

}
