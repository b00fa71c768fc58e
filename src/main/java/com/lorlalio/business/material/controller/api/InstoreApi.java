/*
 * Serves the instore endpoints that IInstoreApi and IMaterialInstoreApi call. These are a batch
 * write of payment flags onto instore heads and instore amount totals per project. Both go
 * straight to mappers without a service layer.
 */
package com.lorlalio.business.material.controller.api;

import com.lorlalio.business.material.bean.InstoreEntity;
import com.lorlalio.business.material.mapper.InstoreMapper;
import com.lorlalio.business.material.mapper.InstoreMaterialMapper;
import com.lorlalio.business.material.vo.InstoreAccountSumVO;
import com.lorlalio.business.material.vo.InstoreVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 材料入库对外接口（IInstoreApi、IMaterialInstoreApi）：零星付款对入库单的支付标志，项目的入库金额合计
 */
@RestController
@RequestMapping("/api/instore")
public class InstoreApi {

    @Autowired
    private InstoreMapper instoreMapper;

    @Autowired
    private InstoreMaterialMapper instoreMaterialMapper;

    /** 零星付款引用（paymentFlag 1）或释放（0）的入库单 */
    @PostMapping("/updatePayment")
    public CommonResponse<Object> updatePayment(@RequestBody List<InstoreVO> instoreVOList) {
        // An empty list does no updates and still answers success.
        for (InstoreVO vo : instoreVOList) {
            // The new entity holds only id and paymentFlag. Under the default strategy the null
            // fields are skipped, so updateById changes just the flag.
            InstoreEntity entity = new InstoreEntity();
            entity.setId(vo.getId());
            entity.setPaymentFlag(vo.getPaymentFlag());
            // An id that matches no row updates nothing, and the loop goes on; the reply is
            // success regardless.
            instoreMapper.updateById(entity);
        }
        return CommonResponse.success("回写入库单付款标志成功！");
    }

    @GetMapping("/amountSum")
    public CommonResponse<List<InstoreAccountSumVO>> amountSum(@RequestParam("projectIds") List<Long> projectIds) {
        // The mapper's list is returned as is, and that query decides how the totals are grouped.
        return CommonResponse.success(instoreMaterialMapper.amountSum(projectIds));
    }
}
