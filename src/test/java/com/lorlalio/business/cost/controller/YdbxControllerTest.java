/*
 * Uploads zip archives to the ydbx import endpoint of ejc-tcx-web and checks the code and message
 * of each reply. zip() builds an archive with a unit file and a Projects.xml that refers to it.
 * upload() wraps the bytes as the multipart part "file". The accepted case, the refused file name
 * and the failing content use the same helpers.
 */
package com.lorlalio.business.cost.controller;

import static org.hamcrest.Matchers.startsWith;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class YdbxControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tcx-web";

    /**
     * The RelFileName u1.xml must match the entry name that zip() gives the unit content, so the
     * import can find the unit.
     */
    private static final String PROJECTS = "<ConstructionProject Number=\"P1\" Name=\"一号楼\"><Projectfee Name=\"费用\" Total=\"100\">"
            + "<SectionalWorks Name=\"土建\"><UnitWorks RelFileName=\"u1.xml\" Name=\"主体\"/></SectionalWorks></Projectfee></ConstructionProject>";

    @Test
    void aYdbxArchiveIsReadWithItsUnitWorksAndOtherFilesAreRefused() throws Exception {
        String unit = "<UnitWorks><Summary><SummaryItem OrdCode=\"1\" Name=\"分部分项\"/><SummaryItem OrdCode=\"6\" Name=\"税金\"/></Summary>"
                + "<BillTable><DivisionalWorks Name=\"土方\"><ListProjects Code=\"010101\" Quantity=\"3\"/></DivisionalWorks></BillTable>"
                + "<TaxTable><TaxItem Name=\"增值税\" Rate=\"9\"/></TaxTable></UnitWorks>";
        // An upper-case .YDBX name is still accepted.
        mvc(SERVICE).perform(upload("p.YDBX", zip(PROJECTS, unit)))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.msg").value("导入成功"));
        // The content is identical to the accepted upload, so the refusal comes from the .zip file
        // name alone.
        mvc(SERVICE).perform(upload("p.zip", zip(PROJECTS, unit)))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("请上传.ydbx文件"));
        // a tax summary item needs the unit's tax table
        mvc(SERVICE).perform(upload("p.ydbx", zip(PROJECTS, "<UnitWorks><Summary><SummaryItem OrdCode=\"6\"/></Summary></UnitWorks>")))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg", startsWith("文件处理失败：")));
    }

    /**
     * MockMvc's multipart builder creates its own request. merge fills in, from the request that
     * post() builds for the same path, whatever this builder has not set.
     */
    private MockMultipartHttpServletRequestBuilder upload(String name, byte[] content) {
        MockMultipartHttpServletRequestBuilder upload = MockMvcRequestBuilders.multipart("/" + SERVICE + "/ydbx/excelImportZip")
                .file(new MockMultipartFile("file", name, null, content));
        upload.merge(post(SERVICE, "/ydbx/excelImportZip"));
        return upload;
    }

    /**
     * Each archive holds exactly two entries, and the unit file is written before Projects.xml.
     */
    private static byte[] zip(String projects, String unit) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("u1.xml"));
            zip.write(unit.getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("Projects.xml"));
            zip.write(projects.getBytes(StandardCharsets.UTF_8));
        }
        // The try-with-resources block has already closed the ZipOutputStream at this point, which
        // finishes the archive before its bytes are taken.
        return out.toByteArray();
    }
}
