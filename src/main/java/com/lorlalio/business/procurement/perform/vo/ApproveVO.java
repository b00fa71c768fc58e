/*
 * Request and response body for an approval: header fields plus confirm items and supplier rows.
 * Supplier rows exist in two shapes, flat in approvesSupplierList and grouped by lot in
 * lotSupplierList. splitDetailList builds the grouping for display and sumDetailList flattens it
 * back; ApproveServiceImpl calls sumDetailList before it maps the VO to an entity.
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
public class ApproveVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long purchaseProjectId;





    private Integer billState;

    private Integer permissionType;

    private String permissionTypeName;

    private String businessType;

    private String businessTypeName;

    private Integer nobidMethod;

    private Integer resultFlag;

    private String billStateStr;

    private List<ApproveSupplierSellVO> approvesSupplierList = new ArrayList<>();

    /** The rows of approvesSupplierList split by lot, in lot order (rows with no lot last): the page shows one table a lot. */
    private List<List<ApproveSupplierSellVO>> lotSupplierList = new ArrayList<>();

    /** Splits approvesSupplierList by lot into lotSupplierList. */
    public void splitDetailList() {
        // A fresh list on each call, so calling twice does not duplicate groups; a null source
        // leaves it empty.
        lotSupplierList = new ArrayList<>();
        if (approvesSupplierList == null) {
            return;
        }
        // The TreeMap keeps lots in ascending order, so lots 3, 1, 3 give groups [1] then [3, 3];
        // groupingBy throws on a null key, which is why those rows are filtered out first.
        Map<Integer, List<ApproveSupplierSellVO>> byLot = approvesSupplierList.stream().filter(row -> row.getLot() != null)
                .collect(Collectors.groupingBy(ApproveSupplierSellVO::getLot, TreeMap::new, Collectors.toList()));
        lotSupplierList.addAll(byLot.values());
        List<ApproveSupplierSellVO> noLot = approvesSupplierList.stream().filter(row -> row.getLot() == null).collect(Collectors.toList());
        if (!noLot.isEmpty()) {
            lotSupplierList.add(noLot);
        }
    }

    /** Joins the rows the page sent by lot (lotSupplierList) into approvesSupplierList, the rows that are saved. */
    public void sumDetailList() {
        // A null or empty grouping keeps approvesSupplierList as sent, so a client that posts only
        // the flat list does not have its rows wiped.
        if (lotSupplierList == null || lotSupplierList.isEmpty()) {
            return;
        }
        approvesSupplierList = new ArrayList<>();
        lotSupplierList.forEach(approvesSupplierList::addAll);
    }

    private String nobidMethodName;

    private List<ApproveConfirmVO> approveConfirmList = new ArrayList<>();

    private List<ApproveSupplierSellVO> approveSupplierAllList = new ArrayList<>();

    private String billCode;

    private Long orgId;

    private String orgName;

    private Long employeeId;

    private String employeeName;

    private String memo;

    private String purchaseProjectCode;

    private String purchaseProjectName;

    private Long executePlanId;

    private String executePlanCode;


}
