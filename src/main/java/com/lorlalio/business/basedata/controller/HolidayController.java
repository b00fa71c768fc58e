/*
 * Exposes HTTP endpoints under holiday for statutory holiday records: reloading holidays for a
 * year, saving with a duplicate-date check, reading one record, deleting by id and paged listing
 * with fuzzy search. Requests and results are mapped between HolidayVO and HolidayEntity with
 * BeanMapper, and storage goes through IHolidayService.
 */
package com.lorlalio.business.basedata.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.basedata.bean.HolidayEntity;
import com.lorlalio.business.basedata.service.IHolidayService;
import com.lorlalio.business.basedata.vo.HolidayVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 法定假日
 */
@Controller
@RequestMapping("holiday")
public class HolidayController implements Serializable {
    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IHolidayService service;

    @Autowired
    private SessionManager sessionManager;

    @RequestMapping(value = "/reloadHoliday", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> reloadHoliday(@RequestParam(required = false) String year) {
        service.reloadHoliday(year);
        return CommonResponse.success("加载成功！");
    }
    /**
     * 保存或修改 根据id是否存在判断
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<HolidayVO> saveOrUpdate(@RequestBody HolidayVO saveOrUpdateVO) {
        HolidayEntity entity = BeanMapper.map(saveOrUpdateVO, HolidayEntity.class);
        // Looks for any row with the same statutory_holiday value, leaving out the record itself
        // when it has an id; for example editing id 7 without changing its date finds nothing,
        // while adding a second row for that date finds id 7 and is refused.
        QueryWrapper<HolidayEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("statutory_holiday", saveOrUpdateVO.getStatutoryHoliday());
        if (entity.getId() != null) {
            wrapper.ne("id", entity.getId());
        }
        List<HolidayEntity> bl = service.list(wrapper);
        if (bl != null && bl.size() > 0) {
            throw new BusinessException("该假日已存在");
        }
        service.saveOrUpdate(entity, false);
        HolidayVO vo = BeanMapper.map(entity, HolidayVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<HolidayVO> queryDetail(Long id) {
        // Maps whatever selectById returns for the id, with no existence check.
        HolidayEntity entity = service.selectById(id);
        HolidayVO vo = BeanMapper.map(entity, HolidayVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<HolidayVO> vos) {
        // Removes every row whose id is in the posted list, in a single service call.
        service.removeByIds(vos.stream().map(HolidayVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<HolidayVO>> queryList(@RequestBody QueryParam param) {
        // Fuzzy matching covers the holiday date and name, results are ordered newest date first
        // and scoped to the current tenant, and the caller's page index and size are kept.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("statutoryHoliday");
        fuzzyFields.add("holidayName");
        param.getOrderMap().put("statutoryHoliday","desc");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<HolidayEntity> page = this.service.queryPage(param, false);
        // Paging metadata is copied from the entity page and its records are mapped to VOs,
        // keeping current, size and total as the service returned them.
        IPage<HolidayVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), HolidayVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }
}
