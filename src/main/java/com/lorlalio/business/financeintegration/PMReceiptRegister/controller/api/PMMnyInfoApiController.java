/*
 * Serves the insert and update endpoints that IPMMnyInfoApi calls, writing project situation rows
 * through PMMnyInfoMapper. Each method copies the posted PMMnyInfoVO list into PMMnyInfoEntity
 * objects with BeanMapper and writes them one by one inside a transaction, so an exception on any
 * row rolls back the whole batch.
 */
package com.lorlalio.business.financeintegration.PMReceiptRegister.controller.api;

import com.lorlalio.business.financeintegration.PMReceiptRegister.bean.PMMnyInfoEntity;
import com.lorlalio.business.financeintegration.PMReceiptRegister.mapper.PMMnyInfoMapper;
import com.lorlalio.business.financeintegration.PMReceiptRegister.vo.PMMnyInfoVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 项目情况数据（PMXMQKSJ）写入财务中间库
 */
@RestController
@RequestMapping("/api/PMMnyInfo")
public class PMMnyInfoApiController {

    @Autowired
    private PMMnyInfoMapper mapper;

    @PostMapping("/insertList")
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> insertList(@RequestBody List<PMMnyInfoVO> pmMnyInfoVO) {
        // Rows are inserted in the order they were posted; a failure partway through undoes the
        // earlier inserts as well.
        for (PMMnyInfoEntity entity : BeanMapper.mapList(pmMnyInfoVO, PMMnyInfoEntity.class)) {
            mapper.insert(entity);
        }
        // The count is taken from the request list, so posting three rows yields 推送财务中间库成功，共3条,
        // and an empty list writes nothing and reports 0.
        return CommonResponse.success("推送财务中间库成功，共" + pmMnyInfoVO.size() + "条");
    }

    @PostMapping("/updateList")
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> updateList(@RequestBody List<PMMnyInfoVO> pmMnyInfoVO) {
        for (PMMnyInfoEntity entity : BeanMapper.mapList(pmMnyInfoVO, PMMnyInfoEntity.class)) {
            // updateById writes to the row whose ID equals the entity's id; a row whose id matches
            // nothing changes no data and raises no error.
            mapper.updateById(entity);
        }
        return CommonResponse.success("更新财务中间库成功，共" + pmMnyInfoVO.size() + "条");
    }
}
