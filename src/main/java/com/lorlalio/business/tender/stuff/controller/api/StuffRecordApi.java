/*
 * Builds the quotation comparison for one material tender document at GET
 * /api/stuffRecord/querySupplierList. The handler first reads the document's data in bulk:
 * material lines, suppliers and schemes with dr equal to 0, sell rows, and material names and
 * specs from the remote material API. It then nests them in memory as material, then supplier,
 * then scheme, then the matching sell rows.
 */
package com.lorlalio.business.tender.stuff.controller.api;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.tender.stuff.bean.StuffDocumentDetailEntity;
import com.lorlalio.business.tender.stuff.bean.StuffDocumentSchemeEntity;
import com.lorlalio.business.tender.stuff.bean.StuffDocumentSupplierEntity;
import com.lorlalio.business.tender.stuff.service.IStuffDocumentDetailService;
import com.lorlalio.business.tender.stuff.service.IStuffDocumentSchemeService;
import com.lorlalio.business.tender.stuff.service.IStuffDocumentSellService;
import com.lorlalio.business.tender.stuff.service.IStuffDocumentSupplierService;
import com.lorlalio.business.tender.stuff.vo.StuffDocumentSellVO;
import com.lorlalio.business.tender.stuff.vo.StuffQuotationMaterialVO;
import com.lorlalio.business.tender.stuff.vo.StuffQuotationSchemeVO;
import com.lorlalio.business.tender.stuff.vo.StuffQuotationSupplierVO;
import com.lorlalio.foundation.share.api.IMaterialApi;
import com.lorlalio.foundation.share.vo.MaterialVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 材料招标API (ITenderApi)
 */
@RestController
@RequestMapping("/api/stuffRecord")
public class StuffRecordApi {

    /**
     * The four document services read material lines, suppliers, schemes and sells; materialApi
     * resolves material names and specs.
     */
    @Autowired
    private IStuffDocumentDetailService documentDetailService;

    @Autowired
    private IStuffDocumentSupplierService documentSupplierService;

    @Autowired
    private IStuffDocumentSchemeService documentSchemeService;

    @Autowired
    private IStuffDocumentSellService documentSellService;

    @Autowired
    private IMaterialApi materialApi;

    /**
     * 招标文件（billId）的报价比对：MaterialTypeList 为文件的各材料，及投标的各供应商、其方案与该材料的报价
     */
    @GetMapping("/querySupplierList")
    public CommonResponse<Map<String, Object>> querySupplierList(@RequestParam("billId") Long billId) {
        List<StuffDocumentDetailEntity> details = documentDetailService.list(Wrappers.<StuffDocumentDetailEntity>lambdaQuery()
                .eq(StuffDocumentDetailEntity::getDocumentId, billId).eq(StuffDocumentDetailEntity::getDr, 0));
        // Every supplier is repeated under every material line, whether or not it quoted for that
        // material.
        List<StuffDocumentSupplierEntity> suppliers = documentSupplierService.list(Wrappers.<StuffDocumentSupplierEntity>lambdaQuery()
                .eq(StuffDocumentSupplierEntity::getDocumentId, billId).eq(StuffDocumentSupplierEntity::getDr, 0));
        // Schemes without a document supplier id are filtered out first because
        // Collectors.groupingBy throws NullPointerException on a null key; such schemes never
        // reach the response.
        Map<Long, List<StuffDocumentSchemeEntity>> schemes = documentSchemeService.list(Wrappers.<StuffDocumentSchemeEntity>lambdaQuery()
                .eq(StuffDocumentSchemeEntity::getDocumentId, billId).eq(StuffDocumentSchemeEntity::getDr, 0)).stream()
                .filter(s -> s.getDocumentSupplierId() != null).collect(Collectors.groupingBy(StuffDocumentSchemeEntity::getDocumentSupplierId));
        // Sells are fetched once and filtered per material and scheme below, so the work grows as
        // details times schemes times sells.
        List<StuffDocumentSellVO> sells = documentSellService.queryListByIds(billId);
        List<Long> materialIds = details.stream().map(StuffDocumentDetailEntity::getMaterialId).filter(Objects::nonNull).distinct().collect(Collectors.toList());
        // The remote call is skipped when no line has a material id; toMap would throw
        // IllegalStateException on a repeated id, so the merge keeps the first MaterialVO.
        Map<Long, MaterialVO> materials = materialIds.isEmpty() ? new HashMap<>()
                : materialApi.queryMaterialByIds(materialIds).getData().stream().collect(Collectors.toMap(MaterialVO::getId, Function.identity(), (a, b) -> a));

        List<StuffQuotationMaterialVO> materialList = new ArrayList<>();
        for (StuffDocumentDetailEntity detail : details) {
            StuffQuotationMaterialVO materialVO = new StuffQuotationMaterialVO();
            MaterialVO material = materials.get(detail.getMaterialId());
            // A material id the remote API did not return leaves name and spec null, but the line
            // is still added with its quantity.
            if (material != null) {
                materialVO.setMaterialName(material.getName());
                materialVO.setSpec(material.getSpec());
            }
            materialVO.setNum(detail.getNum());
            List<StuffQuotationSupplierVO> supplierList = new ArrayList<>();
            for (StuffDocumentSupplierEntity supplier : suppliers) {
                StuffQuotationSupplierVO supplierVO = new StuffQuotationSupplierVO();
                supplierVO.setSupplierName(supplier.getSupplierName());
                List<StuffQuotationSchemeVO> schemeList = new ArrayList<>();
                // A supplier without schemes gets an empty schemeList rather than null.
                for (StuffDocumentSchemeEntity scheme : schemes.getOrDefault(supplier.getId(), new ArrayList<>())) {
                    StuffQuotationSchemeVO schemeVO = new StuffQuotationSchemeVO();
                    schemeVO.setSchemeName(scheme.getSchemeName());
                    // A sell joins a scheme only when both its detail and scheme ids match.
                    // Example: 2 lines and 3 suppliers, one with 2 schemes, give 2 material
                    // entries of 3 suppliers each, that supplier holding 2 filtered price lists
                    // per material.
                    schemeVO.setPriceList(sells.stream().filter(sell -> detail.getId().equals(sell.getDocumentDetailId())
                            && scheme.getId().equals(sell.getDocumentSchemeId())).collect(Collectors.toList()));
                    schemeList.add(schemeVO);
                }
                supplierVO.setSchemeList(schemeList);
                supplierList.add(supplierVO);
            }
            materialVO.setSupplierList(supplierList);
            materialList.add(materialVO);
        }
        Map<String, Object> result = new HashMap<>();
        result.put("MaterialTypeList", materialList);
        return CommonResponse.success("查询成功！", result);
    }
}
