package com.lorlalio.foundation.face.stub;

import com.lorlalio.business.labor.service.IFaceService;
import com.lorlalio.business.labor.vo.FaceInfoVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Plain stand-in of the face recognition platform that approved workers are registered with; not part
 * of the program. It keeps each registration in the table face_stub_registration, one row a user
 * (a new registration replaces the user's earlier one), and sends nothing out.
 */
@Service
public class FaceServiceStub implements IFaceService {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void faceRegistration(FaceInfoVO faceInfoVO) {
        jdbcTemplate.update("DELETE FROM face_stub_registration WHERE user_id = ?", faceInfoVO.getUserId());
        jdbcTemplate.update("INSERT INTO face_stub_registration (user_id, user_name, id_number, img_url) VALUES (?, ?, ?, ?)",
                faceInfoVO.getUserId(), faceInfoVO.getUserName(), faceInfoVO.getIdNumber(), faceInfoVO.getImgUrl());
    }
}
