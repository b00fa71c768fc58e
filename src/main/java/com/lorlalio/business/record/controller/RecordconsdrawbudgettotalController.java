/*
 * Exposes HTTP endpoints for construction-drawing budget summary records. Request VOs are
 * converted to and from entities with BeanMapper, and persistence and queries go to the injected
 * service. Before a new record is saved, a bill code is fetched from the code-rule API for the
 * current invocation's tenant. The detail query sorts the record's flat detail rows and links them
 * into a tree by tid and tpid. The list, reference and export endpoints all use the service's
 * QueryParam-based queries, and list and reference results come back as pages of VOs.
 */
package com.lorlalio.business.record.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.bedget.bean.RecordconsdrawbudgettotalEntity;
import com.lorlalio.business.bedget.service.IRecordconsdrawbudgettotalService;
import com.lorlalio.business.bedget.vo.RecordconsdrawbudgettotalVO;
import com.lorlalio.business.bedget.vo.RecordconsdrawbudgettotaldetailVO;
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
 * @Description 施工图预算汇总控制层
 */
@Controller
@RequestMapping("recordconsdrawbudgettotal")
public class RecordconsdrawbudgettotalController implements Serializable{
	
    private static final long serialVersionUID = 1L;
    
    private Logger logger = LoggerFactory.getLogger(getClass());
    
	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;
	
    /**
     * Rule code sent to the bill-code API together with the tenant id; the returned data becomes
     * the new record's bill code.
     */
    private static final String BILL_CODE = "record-budgetmanage-consdrawbudget-total";

    @Autowired
    private IRecordconsdrawbudgettotalService service;

    /**
	 * @Description 新增或修改
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<RecordconsdrawbudgettotalVO> saveOrUpdate(@RequestBody RecordconsdrawbudgettotalVO saveorUpdateVO) {
		RecordconsdrawbudgettotalEntity entity = BeanMapper.map(saveorUpdateVO, RecordconsdrawbudgettotalEntity.class);
		// A null or zero id marks a new record, so only inserts get a fresh bill code; updates
		// keep whatever code the request carries.
		if(entity.getId() == null || entity.getId() == 0){
			CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
			// Code generation failure throws a BusinessException before the service is called, so
			// no new record is stored without a code.
			if(!billCode.isSuccess()){
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			entity.setBillCode(billCode.getData());
		}
		service.saveOrUpdate(entity, false);
		// Mapped back only after the save, so the response reflects the entity as the service left
		// it.
		RecordconsdrawbudgettotalVO vo = BeanMapper.map(entity, RecordconsdrawbudgettotalVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	 * @Description 查询
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<RecordconsdrawbudgettotalVO> queryDetail(Long id) {
		RecordconsdrawbudgettotalEntity entity = service.selectById(id);
		RecordconsdrawbudgettotalVO vo = BeanMapper.map(entity, RecordconsdrawbudgettotalVO.class);

        // The detail rows arrive as a flat list and are replaced by the roots of the tree built
        // from them.
        List<RecordconsdrawbudgettotaldetailVO> recordconsdrawbudgettotaldetailVOList =  vo.getConsdrawbudgettotaldetailEntities();
        vo.setConsdrawbudgettotaldetailEntities(handleChildren(recordconsdrawbudgettotaldetailVOList));
		return CommonResponse.success("查询详情数据成功！", vo);
	}

    /**
     * 按分项编码+部位排序后组装成树
     */
    private List<RecordconsdrawbudgettotaldetailVO> handleChildren(List<RecordconsdrawbudgettotaldetailVO> voList) {
        // Sorts the list in place by subitem code concatenated with section, and the tree keeps
        // this order among siblings; for example code "01" with section "B" gives "01B", which
        // sorts before "02" with "A" ("02A").
        Collections.sort(voList, new Comparator<RecordconsdrawbudgettotaldetailVO>() {
            @Override
            public int compare(RecordconsdrawbudgettotaldetailVO o1, RecordconsdrawbudgettotaldetailVO o2) {
                return (o1.getSubitemCode() + o1.getSection()).compareTo(o2.getSubitemCode() + o2.getSection());
            }
        });
        voList = createTreeData(voList);
        return voList;
    }

    /**
     * 按tid/tpid把平铺列表组装成树，返回根节点列表
     */
    public static List<RecordconsdrawbudgettotaldetailVO> createTreeData(List<RecordconsdrawbudgettotaldetailVO> list) {
        // Builds the tree in two passes. The first pass indexes every row by its tid string, and
        // the second attaches each row to the row whose tid equals its tpid, so a parent may come
        // after its child in the list. Rows with no tpid, or whose tpid matches no row, become
        // roots in list order. For example, A(tid 1), B(tid 2, tpid 1) and C(tid 3, tpid 9) give
        // the roots [A, C], with B as A's only child.
        List<RecordconsdrawbudgettotaldetailVO> resp = new ArrayList<>();
        List<String> rootItems = new ArrayList<>();
        Map<String, RecordconsdrawbudgettotaldetailVO> listMap = new HashMap<>();
        for (RecordconsdrawbudgettotaldetailVO item: list) {
            // Every row needs a non-null tid here, since toString is called on it.
            listMap.put(item.getTid().toString(), item);
        }
        for (int i = 0; i < list.size(); i++) {
            RecordconsdrawbudgettotaldetailVO item = list.get(i);
            String parentId = item.getTpid() != null ? item.getTpid().toString() : "";
            RecordconsdrawbudgettotaldetailVO parent = listMap.get(parentId);
            if (parent != null) {
                // A child is added to an existing children list, or a new list is started for it,
                // so children keep the sorted list order.
                List<RecordconsdrawbudgettotaldetailVO> child = parent.getChildren();
                if(child != null) {
                    child.add(item);
                }else {
                    List<RecordconsdrawbudgettotaldetailVO> children = new ArrayList<>();
                    children.add(item);
                    parent.setChildren(children);
                }
            } else {
                rootItems.add(item.getTid());
            }
        }
        // Roots are looked up through the map, so the returned nodes are the same objects the
        // children were attached to.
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
	public CommonResponse<String> delete(@RequestBody List<RecordconsdrawbudgettotalVO> vos) {
		// Only the ids of the posted VOs are used for the delete.
		service.removeByIds(vos.stream().map(po -> po.getId()).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	/**
	 * @Description 查询列表数据
	 */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<RecordconsdrawbudgettotalVO>> queryList(@RequestBody QueryParam param) {
		param.getFuzzyFields();
		IPage<RecordconsdrawbudgettotalEntity> page = service.queryPage(param, false);
		// The new page copies the current index, size and total from the entity page; only the
		// records are converted to VOs.
		IPage<RecordconsdrawbudgettotalVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), RecordconsdrawbudgettotalVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * @Description 主数据excel导出
	 */
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
		param.getFuzzyFields();
		// Export adds an equality filter on tenant_id for the current invocation's tenant, on top
		// of the caller's filters.
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		param.setPageIndex(1);
		// Page 1 with a size of -1 is requested so the export is not cut to a single page of rows.
		param.setPageSize(-1);
		List<RecordconsdrawbudgettotalEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<>();
		// The entity list is passed to the Excel export under the key "records", together with the
		// output file name.
		beans.put("records", list);
		ExcelExport.getInstance().export("Recordconsdrawbudgettotal-export.xlsx", beans, response);
	}

    /**
     * 参照
     * @param condition  过滤条件
     *                   searchText参照对应的名称字段
     *                   searchObject参照对应的Id字段
     */
    @RequestMapping(value = "/refRecordconsdrawbudgettotalData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<RecordconsdrawbudgettotalVO>> refRecordconsdrawbudgettotalData (
            @RequestParam Integer pageNumber,
            @RequestParam Integer pageSize,
            String condition,
            String searchObject,
            String searchText){
        // The reference lookup builds its own query from the request parameters: page number, page
        // size, search text and search object.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        // Queried and repackaged into a VO page the same way as in queryList.
        IPage<RecordconsdrawbudgettotalEntity> page = service.queryPage(param, false);
        IPage<RecordconsdrawbudgettotalVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RecordconsdrawbudgettotalVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
