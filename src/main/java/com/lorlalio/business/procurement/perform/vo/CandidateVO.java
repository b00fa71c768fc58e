/*
 * Request and response body for a candidate: header fields plus supervise items and supplier rows.
 * Supplier rows exist in two shapes, flat in candidateSupplierList and grouped by lot in
 * lotSupplierList. splitDetailList groups the flat rows for display, and sumDetailList flattens
 * the groups back so the flat list holds what is saved. Both methods replace their target list
 * rather than appending to it.
 */
package com.lorlalio.business.procurement.perform.vo;

import java.util.stream.Collectors;
import java.util.TreeMap;
import java.util.Map;
import java.util.ArrayList;
import java.util.List;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

@Data
public class CandidateVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long purchaseProjectId;

    private String businessType;





    private Integer permissionType;

    private String permissionTypeName;

    private String businessTypeName;

    private Integer biddingProgram;

    private String biddingProgramName;

    private Integer purchaseDeployPlace;

    private String purchaseDeployPlaceName;

    private Integer nobidMethod;

    private Integer resultFlag;

    private String billCode;

    private String performWay;

    /** The rows of candidateSupplierList split by lot, in lot order (rows with no lot last): the page shows one table a lot. */
    private List<List<CandidateSupplierVO>> lotSupplierList = new ArrayList<>();

    /** Splits candidateSupplierList by lot into lotSupplierList. */
    public void splitDetailList() {
        // Rebuilt on every call, so repeated calls do not stack groups; a null source list leaves
        // it empty.
        lotSupplierList = new ArrayList<>();
        if (candidateSupplierList == null) {
            return;
        }
        // Groups are ordered by ascending lot through the TreeMap; for example, lots 2, null, 1
        // give [1], [2] and then [the null-lot row]. The filter is needed because groupingBy
        // throws on a null key.
        Map<Integer, List<CandidateSupplierVO>> byLot = candidateSupplierList.stream().filter(row -> row.getLot() != null)
                .collect(Collectors.groupingBy(CandidateSupplierVO::getLot, TreeMap::new, Collectors.toList()));
        lotSupplierList.addAll(byLot.values());
        List<CandidateSupplierVO> noLot = candidateSupplierList.stream().filter(row -> row.getLot() == null).collect(Collectors.toList());
        if (!noLot.isEmpty()) {
            lotSupplierList.add(noLot);
        }
    }

    /** Joins the rows the page sent by lot (lotSupplierList) into candidateSupplierList, the rows that are saved. */
    public void sumDetailList() {
        // Leaves candidateSupplierList untouched when there are no groups, so a request that
        // carries only the flat list keeps its rows.
        if (lotSupplierList == null || lotSupplierList.isEmpty()) {
            return;
        }
        candidateSupplierList = new ArrayList<>();
        lotSupplierList.forEach(candidateSupplierList::addAll);
    }

    private String nobidMethodName;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private Long employeeId;

    private String employeeName;

    private String memo;

    private String purchaseProjectCode;

    private String purchaseProjectName;

    private Long executePlanId;

    private String executePlanCode;





    private List<CandidateSuperviseVO> candidateSuperviseList = new ArrayList<>();

    /**
     * The flat supplier rows; the splitDetailList and sumDetailList methods above read and write
     * this field, although it is declared after them.
     */
    private List<CandidateSupplierVO> candidateSupplierList = new ArrayList<>();
}
