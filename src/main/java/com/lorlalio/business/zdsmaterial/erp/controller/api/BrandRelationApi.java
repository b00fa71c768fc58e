/*
 * Exposes one supplier's brand-relation save over HTTP. The posted relation list goes to the
 * relation service, and the text the service returns decides whether the reply is a success or an
 * error.
 */
package com.lorlalio.business.zdsmaterial.erp.controller.api;

import com.lorlalio.business.zdsmaterial.erp.api.IZDSBrandRelationApi;
import com.lorlalio.business.zdsmaterial.erp.service.IBrandRelationService;
import com.lorlalio.business.zdsmaterial.erp.vo.BrandRelationVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Answers {@link IZDSBrandRelationApi}: stores one supplier's brand relations.
 */
@RestController
public class BrandRelationApi {

    @Autowired
    private IBrandRelationService service;

    @PostMapping("/api/brandRelationApi/saveOrUpdateRelations")
    public CommonResponse<String> saveOrUpdateRelations(@RequestBody List<BrandRelationVO> relations) {
        // The service reports failure through its return value rather than by throwing, so the
        // reply below is built from this string alone.
        String msg = service.saveOrUpdateRelations(relations);
        // A blank message means the save went through and gives a fixed saved-successfully reply.
        // Blank here covers null, empty and whitespace-only text. Any other text becomes the error
        // message sent back.
        return StringUtils.isBlank(msg) ? CommonResponse.success("保存成功！") : CommonResponse.error(msg);
    }
}
