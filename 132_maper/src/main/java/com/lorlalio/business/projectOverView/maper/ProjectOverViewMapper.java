/*
 * Declares MyBatis queries that read project overview data by project id: every method returns a
 * list of view objects except queryTarget, which returns one object.
 */
package com.lorlalio.business.projectOverView.maper;

import com.lorlalio.business.constructor.vo.JsglViewVO;
import com.lorlalio.business.constructor.vo.ProgramReportVO;
import com.lorlalio.business.outputvalcount.vo.MeetingMinutesVO;
import com.lorlalio.business.qualisafe.vo.CheckVO;
import com.lorlalio.business.quality.vo.GccymbsdVO;
import com.lorlalio.business.rent.vo.RentParameterVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis supplies the implementation of this interface at runtime, so the interface has no Java
 * bodies.
 */
@Mapper
public interface ProjectOverViewMapper {

    /**
     * Takes an apply type filter besides the project id, as queryFaPlanData does.
     */
    List<JsglViewVO> queryFaData(Long project_id ,  String apply_type);

    List<ProgramReportVO> queryFaPlanData(Long project_id ,  String apply_type);

    List<CheckVO> queryQualityCheckData(Long project_id);

    List<RentParameterVO> queryLargeEquipment(Long project_id);

    List<MeetingMinutesVO> queryMeetingMinutesData(Long project_id);

    //获取目标责任书
    GccymbsdVO queryTarget(Long project_id);
}
