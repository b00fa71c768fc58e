package com.lorlalio.business.zdsstore.service.impl;

import com.lorlalio.business.zdsstore.bean.AllotOutEntity;
import com.lorlalio.business.zdsstore.mapper.AllotOutMapper;
import com.lorlalio.business.zdsstore.service.IAllotOutService;
import com.lorlalio.business.zdsstore.vo.AllotOutVO;
import com.lorlalio.business.zdsstore.vo.StoreManageVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Service;

/**
 * 调拨出库：没有调用方的成员（其单据的控制器与钩子不在任何部分）。
 */
@Service("allotOutService")
public class AllotOutServiceImpl extends BaseServiceImpl<AllotOutMapper, AllotOutEntity> implements IAllotOutService {

}
