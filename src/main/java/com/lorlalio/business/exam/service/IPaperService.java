package com.lorlalio.business.exam.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.exam.bean.PaperEntity;
import com.lorlalio.business.exam.vo.PaperUserDTO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IPaperService extends IBaseService<PaperEntity> {

    /**
     * The exams of the paper users the wrapper finds, page by page; the page gets the total.
     */
    List<PaperUserDTO> queryListData(QueryWrapper queryWrapper, IPage<PaperUserDTO> page);

    /**
     * Reminds the user of the exam of that paper by a system message.
     */
    void sendSysMessage(String userId, String paperName);
}
