/*
 * Declares MyBatis query methods that each return one result row as a map from column label to
 * value. Every method filters by a list of orgIds and a projectId, and six of them also take an
 * Integer type. The @Param names are what the mapped statements refer to, so #{orgIds},
 * #{projectId} and #{type} must match them exactly. The methods share no state and can be called
 * in any order, since each runs its own statement.
 */
package com.lorlalio.business.prosub.mapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ContractManagementMapper {

    /**
     * A Map return makes MyBatis read at most one row: it returns null when the statement yields
     * no row and throws TooManyResultsException when it yields more than one.
     */
    Map<String, Object> contractMapper(@Param("type") Integer type, @Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> promaterialMapper(@Param("type") Integer type, @Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    /**
     * Methods without a type parameter bind only orgIds and projectId, so their statements must
     * not reference #{type}, or MyBatis fails with a binding error when the method is called.
     */
    Map<String, Object> prormatContracMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> rentContractMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> otherContractMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> claimRecordsMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> incomeClaimMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> incomeProgressMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> incomeProductionMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> incomeQuoteMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> incomeFinalizedMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> incomeBudgetMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> promaterialPlanMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> singlePlanMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> promaterialOrderMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> promaterialCheckMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> checkStoreMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> concreteCheckMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> outStoreMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    /**
     * Like contractMapper and promaterialMapper, this settlement query takes type in addition to
     * the two shared filters, so the caller has to supply a value for it.
     */
    Map<String, Object> promaterialSettlementMapper(@Param("type") Integer type, @Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> storeDefinitionMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> storeApplyMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> storeDisposeMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> storeSettleMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> prosubControlMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> oldjobApplicationMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> oldjobRegistrationMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> priceAdjustMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> prosubDeductionMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> prosubProgressMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> prosubSettleMapper(@Param("type") Integer type, @Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> drawingRegistrationMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> tecDrawingTriageMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> tecDesignChangeMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> constructionSchemeMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> constructionDisclosureMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> qualityDisclosureMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> safetyDisclosureMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> changeDisclosureMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> sceneCheckMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    /**
     * The two detail methods take type while their neighbouring check and list methods do not, so
     * only the detail statements can vary their result by it.
     */
    Map<String, Object> sceneCheckDetailMapper(@Param("type") Integer type, @Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> sceneCheckListMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> qualityRegisterMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> qualitySubjectMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> qualityActivityMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> safetySceneCheckMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    Map<String, Object> safetySceneCheckDetailMapper(@Param("type") Integer type, @Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);

    /**
     * Like every method here, this returns null rather than an empty map when no row matches, so
     * callers must check for null before reading any key.
     */
    Map<String, Object> safetySceneCheckListMapper(@Param("orgIds") List<Long> orgIds, @Param("projectId") Long projectId);
}
