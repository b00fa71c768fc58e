/*
 * Carries a collect bill with its supplier rows and score records. The supplier rows exist in two
 * forms, the flat collectSupplierList and the lot-grouped lotSupplierList, and the Lombok setters
 * do not keep them in step. splitDetailList builds the grouped form from the flat one and
 * sumDetailList builds the flat form from the grouped one, so each must be called after the list
 * it reads has been filled.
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
public class CollectVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String memberNum;





    private Long approveId;

    private String businessType;

    private Integer billState;

    private Integer permissionType;

    private String permissionTypeName;

    private String businessTypeName;

    private Integer nobidMethod;

    private Integer collectStatus;

    private Long purchaseProjectId;

    private String billCode;

    private String billStateStr;

    /** The rows of collectSupplierList split by lot, in lot order (rows with no lot last): the page shows one table a lot. */
    private List<List<CollectSupplierVO>> lotSupplierList = new ArrayList<>();

    /** Splits collectSupplierList by lot into lotSupplierList. */
    public void splitDetailList() {
        // Reset before grouping, so repeated calls never pile up groups and a null flat list
        // leaves an empty grouped list.
        lotSupplierList = new ArrayList<>();
        if (collectSupplierList == null) {
            return;
        }
        // TreeMap orders lots ascending: rows with lots 2, 1, 2 give groups [1] then [2, 2], each
        // group in its original row order. Null lots are filtered out first because groupingBy
        // throws on a null key.
        Map<Integer, List<CollectSupplierVO>> byLot = collectSupplierList.stream().filter(row -> row.getLot() != null)
                .collect(Collectors.groupingBy(CollectSupplierVO::getLot, TreeMap::new, Collectors.toList()));
        lotSupplierList.addAll(byLot.values());
        List<CollectSupplierVO> noLot = collectSupplierList.stream().filter(row -> row.getLot() == null).collect(Collectors.toList());
        if (!noLot.isEmpty()) {
            lotSupplierList.add(noLot);
        }
    }

    /** Joins the rows the page sent by lot (lotSupplierList) into collectSupplierList, the rows that are saved. */
    public void sumDetailList() {
        // A null or empty grouped list leaves collectSupplierList untouched instead of clearing
        // it.
        if (lotSupplierList == null || lotSupplierList.isEmpty()) {
            return;
        }
        // Rebuilt from scratch, so a row dropped from every group is also gone from the flat list.
        collectSupplierList = new ArrayList<>();
        lotSupplierList.forEach(collectSupplierList::addAll);
    }

    private String nobidMethodName;

    private Long orgId;

    private String orgName;

    private Long employeeId;

    private String employeeName;

    private String memo;

    private String purchaseProjectCode;

    private String purchaseProjectName;

    private Long executePlanId;

    private String executePlanCode;

    private Integer resultFlag;

    private Long collecterId;

    private String collecterName;





    private List<CollectSupplierVO> collectSupplierList = new ArrayList<>();

    private List<ScoreVO> scoreVOList = new ArrayList<>();
}
