/*
 * Serves design-estimate records over HTTP under /recorddesignestimate, using BeanMapper to
 * convert between RecorddesignestimateVO and RecorddesignestimateEntity around each call to
 * IRecorddesignestimateService. A save asks billCodeApi for a code, under BILL_CODE and the
 * current tenant, only when the record is new, and then hands the entity to the service. The
 * detail read sorts the detail rows by sonItemCode and then nests them with createTreeData, which
 * links rows by tid and tpid. List, reference and export calls go through queryPage or queryList
 * with a QueryParam, and export writes an Excel workbook to the response.
 */
package com.lorlalio.business.record.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.record.bean.RecorddesignestimateEntity;
import com.lorlalio.business.bedget.service.IRecorddesignestimateService;
import com.lorlalio.business.bedget.vo.RecorddesignestimateVO;
import com.lorlalio.business.record.vo.RecorddesignestimatedetailVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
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
 * @Description 设计概算控制层
 */
@Controller
@RequestMapping("recorddesignestimate")
public class RecorddesignestimateController implements Serializable{
	
    private static final long serialVersionUID = 1L;
    
    private Logger logger = LoggerFactory.getLogger(getClass());
    
	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;
	
    /**
     * Rule code sent to the bill-code service when a new record needs its bill code.
     */
    private static final String BILL_CODE = "record-budgetmanage-designestimate";

    @Autowired
    private IRecorddesignestimateService service;

    /**
	 * @Description 新增或修改
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<RecorddesignestimateVO> saveOrUpdate(@RequestBody RecorddesignestimateVO saveorUpdateVO) {
		RecorddesignestimateEntity entity = BeanMapper.map(saveorUpdateVO, RecorddesignestimateEntity.class);
		// Both null and 0 count as a new record, and only then is a code requested. An update
		// keeps whatever billCode the posted VO carried.
		if(entity.getId() == null || entity.getId() == 0){
			CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
			// If the code request fails, the save stops with a BusinessException before the
			// service is called, so nothing is written.
			if(!billCode.isSuccess()){
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			entity.setBillCode(billCode.getData());
		}
		service.saveOrUpdate(entity, false);
		// Mapping back after the save means the response shows the entity as it stands after
		// saveOrUpdate, including the bill code set above.
		RecorddesignestimateVO vo = BeanMapper.map(entity, RecorddesignestimateVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	 * @Description 查询
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<RecorddesignestimateVO> queryDetail(Long id) {
		RecorddesignestimateEntity entity = service.selectById(id);
		RecorddesignestimateVO vo = BeanMapper.map(entity, RecorddesignestimateVO.class);

        List<RecorddesignestimatedetailVO> recorddesignestimatedetailVOList =  vo.getRecorddesignestimatedetailEntities();
        // Sorts in place, which needs a non-null list and a non-null sonItemCode on every row.
        // Codes compare as strings, so "1.10" comes before "1.2".
        Collections.sort(recorddesignestimatedetailVOList, new Comparator<RecorddesignestimatedetailVO>() {
            @Override
            public int compare(RecorddesignestimatedetailVO o1, RecorddesignestimatedetailVO o2) {
                return o1.getSonItemCode().compareTo(o2.getSonItemCode());
            }
        });
        // The order set by the sort matters here because createTreeData appends children in list
        // order, so siblings come out sorted by sonItemCode.
        List<RecorddesignestimatedetailVO> resDesignestimatedetailVOList = createTreeData(recorddesignestimatedetailVOList);
        vo.setRecorddesignestimatedetailEntities(resDesignestimatedetailVOList);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

    /**
     * 按tid/tpid把平铺列表组装成树，返回根节点列表
     */
    public static List<RecorddesignestimatedetailVO> createTreeData(List<RecorddesignestimatedetailVO> list) {
        List<RecorddesignestimatedetailVO> resp = new ArrayList<>();
        List<String> rootItems = new ArrayList<>();
        // Indexes every row by tid. A later row with the same tid replaces the earlier one in the
        // map.
        Map<String, RecorddesignestimatedetailVO> listMap = new HashMap<>();
        for (RecorddesignestimatedetailVO item: list) {
            listMap.put(item.getTid().toString(), item);
        }
        for (int i = 0; i < list.size(); i++) {
            RecorddesignestimatedetailVO item = list.get(i);
            // A null tpid, or a tpid that names no row in the list, leaves parent null, so the row
            // becomes a root.
            String parentId = item.getTpid() != null ? item.getTpid().toString() : "";
            RecorddesignestimatedetailVO parent = listMap.get(parentId);
            // Example: A(tid 1), B(tid 2, tpid 1) and C(tid 3, tpid 9) give roots [A, C] with
            // A.children = [B]. C is a root because no row has tid 9.
            if (parent != null) {
                // Children are attached to the input VO objects themselves, so the tree reuses
                // those rows, and any children a row already held are kept and appended to.
                List<RecorddesignestimatedetailVO> child = parent.getChildren();
                if(child != null) {
                    child.add(item);
                }else {
                    List<RecorddesignestimatedetailVO> children = new ArrayList<>();
                    children.add(item);
                    parent.setChildren(children);
                }
            } else {
                rootItems.add(item.getTid());
            }
        }
        // Roots come back in input order, and each one carries its nested children.
        for (String rootId : rootItems) {
            resp.add(listMap.get(rootId));
        }
        return resp;
    }

    /**
	 * @Description 删除
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<RecorddesignestimateVO> vos) {
		// Only the id of each posted VO is used; the other posted fields are ignored.
		service.removeByIds(vos.stream().map(po -> po.getId()).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	/**
	 * @Description 查询列表数据
	 */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<RecorddesignestimateVO>> queryList(@RequestBody QueryParam param) {
		param.getFuzzyFields();
		IPage<RecorddesignestimateEntity> page = service.queryPage(param, false);
		// Rebuilds the page with the same current, size and total so the records can become VOs
		// while the paging figures still reach the client.
		IPage<RecorddesignestimateVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), RecorddesignestimateVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * @Description 主数据excel导出
	 */
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
		param.getFuzzyFields();
		// Restricts the export to the caller's tenant with an eq filter on tenant_id. Map put
		// replaces any tenant_id filter the client sent.
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		param.setPageIndex(1);
		// Resets paging to index 1 and size -1 in place of the client's values before queryList is
		// called.
		param.setPageSize(-1);
		List<RecorddesignestimateEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<>();
		// The export template reads the rows under the key records. The workbook is written
		// straight to the servlet response, so this method returns nothing.
		beans.put("records", list);
		ExcelExport.getInstance().export("Recorddesignestimate-export.xlsx", beans, response);
	}

    /**
     * 参照
     * @param condition  过滤条件
     *                   searchText参照对应的名称字段
     *                   searchObject参照对应的Id字段
     */
    @RequestMapping(value = "/refRecorddesignestimateData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<RecorddesignestimateVO>> refRecorddesignestimateData (
            @RequestParam Integer pageNumber,
            @RequestParam Integer pageSize,
            String condition,
            String searchObject,
            String searchText){
        // Builds a fresh QueryParam from the request parameters, so queryPage receives only paging
        // and the search text and object.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        // Pages the same way as queryList, turning the entity page into a VO page with the same
        // current, size and total.
        IPage<RecorddesignestimateEntity> page = service.queryPage(param, false);
        IPage<RecorddesignestimateVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RecorddesignestimateVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
