/*
 * Serves design-institute contracts, with main and supplement rows in one table, on top of the
 * CRUD that BaseServiceImpl provides. queryChanged hands a contract number's change lookup to the
 * injected QueryChanged and never passes a null result on. addSupplementByConId builds an unsaved
 * supplement draft from a main contract. pageList runs the base paged query and reshapes the page
 * into a JSON object. None of these methods needs another to run first.
 */
package com.lorlalio.business.constructor.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.constructor.bean.SjyhtEntity;
import com.lorlalio.business.constructor.mapper.QueryChanged;
import com.lorlalio.business.constructor.mapper.SjyhtMapper;
import com.lorlalio.business.constructor.service.ISjyhtService;
import com.lorlalio.business.constructor.vo.HtbgVO;
import com.lorlalio.business.constructor.vo.SjyhtVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 设计院合同: main contracts and their supplements (one table).
 */
@Service("sjyhtService")
public class SjyhtServiceImpl extends BaseServiceImpl<SjyhtMapper, SjyhtEntity> implements ISjyhtService {

    /**
     * Performs the change lookup by contract number; this service only replaces a null result.
     */
    @Autowired
    private QueryChanged queryChanged;

    @Override
    public CommonResponse<HtbgVO> queryChanged(String htbh) {
        CommonResponse<HtbgVO> changed = queryChanged.queryChanged(htbh);
        // When the lookup returns null, an empty success is returned in its place.
        return changed != null ? changed : CommonResponse.success();
    }

    /**
     * A new supplement of the main contract mainId, filled from it and not yet saved.
     */
    @Override
    public SjyhtVO addSupplementByConId(Long mainId) {
        SjyhtEntity main = selectById(mainId);
        // If no row has this id, the call stops with a business error instead of building a draft
        // from nothing.
        if (main == null) {
            throw new BusinessException("主合同不存在");
        }
        // The draft starts as a copy of the main contract, so fields such as htbh, htmc, glffl, fs
        // and qdrq carry over unchanged.
        SjyhtVO vo = BeanMapper.map(main, SjyhtVO.class);
        // Clearing id, bill code, state and version keeps the main contract's identity and
        // workflow state out of the new supplement.
        vo.setId(null);
        vo.setBillCode(null);
        vo.setBillState(null);
        vo.setVersion(null);
        // Both amounts start empty, so the supplement inherits none of the main contract's
        // figures.
        vo.setBgqhte(null);
        vo.setBghhte(null);
        // Flag 1 marks the draft as a supplement, linked back by the main contract's id and its
        // htmc as the name.
        vo.setSupplementFlag(1);
        vo.setMainContractId(mainId);
        vo.setMainContractName(main.getHtmc());
        return vo;
    }

    @Override
    public JSONObject pageList(QueryParam queryParam) {
        IPage<SjyhtEntity> page = queryPage(queryParam, false);
        // Page 3 of size 10 over 25 rows gives current 3, size 10, total 25 and five records, each
        // copied to SjyhtVO.
        JSONObject result = new JSONObject();
        result.put("current", page.getCurrent());
        result.put("size", page.getSize());
        result.put("total", page.getTotal());
        result.put("records", BeanMapper.mapList(page.getRecords(), SjyhtVO.class));
        return result;
    }
}
