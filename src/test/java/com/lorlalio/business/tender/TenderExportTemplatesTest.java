/*
 * Runs one parameterized test per EXPORTS row. Each run inserts a row with an id derived from its
 * index, posts an id filter to that export path and parses the returned xlsx with Apache POI. It
 * then checks that the first data row holds a cell equal to the expected text, and deletes the row
 * in a finally block. A second test seeds an invitation and one line, and exports the lines
 * through a GET with the id as a query parameter. Both tests read the workbook through firstRow.
 */
package com.lorlalio.business.tender;

import static org.assertj.core.api.Assertions.assertThat;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * Each export of the tender service writes a stored row of its list through its workbook template
 * (excel/*-export.xlsx, 材料立项.xlsx, rentInviteDetail.xlsx): a row of its table, under an id of its own, comes
 * back in the file's first data row. A row here: path, table, the seeded columns and their values, and the value the row carries (the
 * last seeded value unless given).
 */
class TenderExportTemplatesTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tender-web";

    /**
     * Each row lists the path, the table, the extra columns after id, tenant_id and dr, the
     * matching SQL literals (strings quoted), and an optional expected cell text. Column and
     * literal lists must line up one to one, and literals are split on ", " later, so a value must
     * not contain that sequence. Ids come from the row's position, 6300001 + index, so they must
     * stay below 6300200, the id used by the invitation test: at most 199 rows.
     */
    private static final String[][] EXPORTS = {
            {"/equipmentBidDetail/excelExport", "ejc_tender_equipment_bid_detail", "bid_id", "6301"},
            {"/equipmentBidSupplier/excelExport", "ejc_tender_equipment_bid_supplier", "supplier_name", "'导出2'"},
            {"/equipmentDocument/excelExport", "ejc_tender_equipment_document", "org_id, bill_code", "1, '导出3'"},
            {"/equipmentDocumentDetail/excelExport", "ejc_tender_equipment_document_detail", "document_id", "6304"},
            {"/equipmentDocumentRecord/excelExport", "ejc_tender_equipment_document_record", "reason", "'导出5'"},
            {"/equipmentDocumentScheme/excelExport", "ejc_tender_equipment_document_scheme", "supplier_name", "'导出6'"},
            {"/equipmentDocumentSell/excelExport", "ejc_tender_equipment_document_sell", "supplier_name", "'导出7'"},
            {"/equipmentDocumentSupplier/excelExport", "ejc_tender_equipment_document_supplier", "memo", "'导出8'"},
            {"/equipmentDocumentSupplierDetail/excelExport", "ejc_tender_equipment_document_invite", "memo", "'导出9'"},
            {"/equipmentInviteDetail/excelExport", "ejc_tender_equipment_invite_detail", "invite_id", "6310"},
            {"/equipmentInviteDetailBidder/excelExport", "ejc_tender_equipment_invite_detail_bidder", "invite_id", "6311"},
            {"/equipmentInviteSupplier/excelExport", "ejc_tender_equipment_invite_supplier", "memo", "'导出12'"},
            {"/equipmentNoticeChange/excelExport", "ejc_tender_equipment_notice_change", "change_person_name", "'导出13'"},
            {"/equipmentNoticeDetail/excelExport", "ejc_tender_equipment_notice_detail", "notice_id", "6314"},
            {"/equipmentNoticeSupplier/excelExport", "ejc_tender_equipment_notice_supplier", "source_supplier_tenant_id", "'导出15'"},
            {"/equipmentNoticeSupplierDetail/excelExport", "ejc_tender_equipment_notice_invite", "memo", "'导出16'"},
            {"/equipmentPicketageSupplier/excelExport", "ejc_tender_equipment_picketage_supplier", "memo", "'导出17'"},
            {"/equipmentTalk/excelExport", "ejc_tender_equipment_talk", "org_id, bill_code", "1, '导出18'"},
            {"/equipmentTalkDetail/excelExport", "ejc_tender_equipment_talk_detail", "reason", "'导出19'"},
            {"/equipmentTalkRecord/excelExport", "ejc_tender_equipment_talk_record", "bill_code", "'导出20'"},
            {"/equipmentTalkRecordDetail/excelExport", "ejc_tender_equipment_talk_record_detail", "reason", "'导出21'"},
            {"/otherBidDetail/excelExport", "ejc_tender_other_bid_detail", "bid_id", "6322"},
            {"/otherBidSupplier/excelExport", "ejc_tender_other_bid_supplier", "supplier_name", "'导出23'"},
            {"/otherDocumentDetail/excelExport", "ejc_tender_other_document_detail", "document_id", "6324"},
            {"/otherDocumentRecord/excelExport", "ejc_tender_other_document_record", "reason", "'导出25'"},
            {"/otherDocumentScheme/excelExport", "ejc_tender_other_document_scheme", "supplier_name", "'导出26'"},
            {"/otherDocumentSell/excelExport", "ejc_tender_other_document_sell", "document_id", "6327"},
            {"/otherDocumentSupplierDetail/excelExport", "ejc_tender_other_document_invite", "memo", "'导出28'"},
            {"/otherInviteDetail/excelExport", "ejc_tender_other_invite_detail", "invite_id", "6329"},
            {"/otherInviteDetailBidder/excelExport", "ejc_tender_other_invite_detail_bidder", "invite_id", "6330"},
            {"/otherInviteSupplier/excelExport", "ejc_tender_other_invite_supplier", "memo", "'导出31'"},
            {"/otherNoticeChange/excelExport", "ejc_tender_other_notice_change", "change_person_name", "'导出32'"},
            {"/otherNoticeDetail/excelExport", "ejc_tender_other_notice_detail", "notice_id", "6333"},
            {"/otherNoticeSupplier/excelExport", "ejc_tender_other_notice_supplier", "source_supplier_tenant_id", "'导出34'"},
            {"/otherNoticeSupplierDetail/excelExport", "ejc_tender_other_notice_invite", "memo", "'导出35'"},
            {"/otherPicketageSupplier/excelExport", "ejc_tender_other_picketage_supplier", "memo", "'导出36'"},
            {"/otherTalk/excelExport", "ejc_tender_other_talk", "org_id, bill_code", "1, '导出37'"},
            {"/otherTalkRecordDetail/excelExport", "ejc_tender_other_talk_record_detail", "reason", "'导出38'"},
            {"/prosub/prosubBidDetail/excelExport", "ejc_tender_prosub_bid_detail", "bid_id", "6339"},
            {"/prosub/prosubInviteDetail/excelExport", "ejc_tender_prosub_invite_detail", "rule", "'导出40'"},
            {"/prosub/prosubInviteDetailBidder/excelExport", "ejc_tender_prosub_invite_detail_bidder", "invite_id", "6341"},
            {"/prosub/prosubInviteSupplier/excelExport", "ejc_tender_prosub_invite_supplier", "memo", "'导出42'"},
            {"/prosub/prosubPicketageSupplier/excelExport", "ejc_tender_prosub_picketage_supplier", "memo", "'导出43'"},
            {"/prosubDocument/excelExport", "ejc_tender_prosub_document", "org_id, bill_code", "1, '导出44'"},
            {"/prosubDocumentDetail/excelExport", "ejc_tender_prosub_document_detail", "document_id", "6345"},
            {"/prosubDocumentRecord/excelExport", "ejc_tender_prosub_document_record", "reason", "'导出46'"},
            {"/prosubDocumentScheme/excelExport", "ejc_tender_prosub_document_scheme", "supplier_name", "'导出47'"},
            {"/prosubDocumentSell/excelExport", "ejc_tender_prosub_document_sell", "supplier_name", "'导出48'"},
            {"/prosubDocumentSupplier/excelExport", "ejc_tender_prosub_document_supplier", "memo", "'导出49'"},
            {"/prosubDocumentSupplierDetail/excelExport", "ejc_tender_prosub_document_invite", "memo", "'导出50'"},
            {"/prosubTalk/excelExport", "ejc_tender_prosub_talk", "org_id, bill_code", "1, '导出51'"},
            {"/prosubTalkDetail/excelExport", "ejc_tender_prosub_talk_detail", "reason", "'导出52'"},
            {"/prosubTalkRecord/excelExport", "ejc_tender_prosub_talk_record", "bill_code", "'导出53'"},
            {"/prosubTalkRecordDetail/excelExport", "ejc_tender_prosub_talk_record_detail", "reason", "'导出54'"},
            {"/rentBidDetail/excelExport", "ejc_tender_rent_bid_detail", "bid_id", "6355"},
            {"/rentDocument/excelExport", "ejc_tender_rent_document", "org_id, bill_code", "1, '导出56'"},
            {"/rentDocumentDetail/excelExport", "ejc_tender_rent_document_detail", "document_id", "6357"},
            {"/rentDocumentRecord/excelExport", "ejc_tender_rent_document_record", "reason", "'导出58'"},
            {"/rentDocumentScheme/excelExport", "ejc_tender_rent_document_scheme", "supplier_name", "'导出59'"},
            {"/rentDocumentSell/excelExport", "ejc_tender_rent_document_sell", "supplier_name", "'导出60'"},
            {"/rentInvite/excelExport", "ejc_tender_rent_invite", "org_id, tender_type, establish_type, purchase_type, bill_state, tender_stage",
                    "1, 1, 0, 0, 1, 0", "邀请招标"},
            {"/rentNoticeDetail/excelExport", "ejc_tender_rent_notice_detail", "notice_id", "6362"},
            {"/rentNoticeSupplier/excelExport", "ejc_tender_rent_notice_supplier", "source_supplier_tenant_id", "'导出63'"},
            {"/rentNoticeSupplierDetail/excelExport", "ejc_tender_rent_notice_invite", "memo", "'导出64'"},
            {"/rentPicketageSupplier/excelExport", "ejc_tender_rent_picketage_supplier", "memo", "'导出65'"},
            {"/rentTalk/excelExport", "ejc_tender_rent_talk", "org_id, bill_code", "1, '导出66'"},
            {"/rentTalkDetail/excelExport", "ejc_tender_rent_talk_detail", "reason", "'导出67'"},
            {"/rentTalkRecord/excelExport", "ejc_tender_rent_talk_record", "bill_code", "'导出68'"},
            {"/rentTalkRecordDetail/excelExport", "ejc_tender_rent_talk_record_detail", "reason", "'导出69'"},
            {"/rmatBidSupplier/excelExport", "ejc_tender_rmat_bid_supplier", "supplier_name", "'导出70'"},
            {"/rmatDocument/excelExport", "ejc_tender_rmat_document", "org_id, bill_code", "1, '导出71'"},
            {"/rmatDocumentDetail/excelExport", "ejc_tender_rmat_document_detail", "memo", "'导出72'"},
            {"/rmatDocumentRecord/excelExport", "ejc_tender_rmat_document_record", "reason", "'导出73'"},
            {"/rmatDocumentScheme/excelExport", "ejc_tender_rmat_document_scheme", "supplier_name", "'导出74'"},
            {"/rmatDocumentSell/excelExport", "ejc_tender_rmat_document_sell", "supplier_name", "'导出75'"},
            {"/rmatInviteDetail/excelExport", "ejc_tender_rmat_invite_detail", "invite_id", "6376"},
            {"/rmatInviteSupplier/excelExport", "ejc_tender_rmat_invite_supplier", "memo", "'导出77'"},
            {"/rmatNoticeChange/excelExport", "ejc_tender_rmat_notice_change", "change_person_name", "'导出78'"},
            {"/rmatNoticeDetail/excelExport", "ejc_tender_rmat_notice_detail", "memo", "'导出79'"},
            {"/rmatNoticeSupplier/excelExport", "ejc_tender_rmat_notice_supplier", "source_supplier_tenant_id", "'导出80'"},
            {"/rmatTalkDetail/excelExport", "ejc_tender_rmat_talk_detail", "reason", "'导出81'"},
            {"/rmatTalkRecord/excelExport", "ejc_tender_rmat_talk_record", "bill_code", "'导出82'"},
            {"/rmatTalkRecordDetail/excelExport", "ejc_tender_rmat_talk_record_detail", "reason", "'导出83'"},
            {"/stuffBidDetail/excelExport", "ejc_tender_stuff_bid_detail", "bid_id", "6384"},
            {"/stuffDocumentDetail/excelExport", "ejc_tender_stuff_document_detail", "memo", "'导出85'"},
            {"/stuffDocumentRecord/excelExport", "ejc_tender_stuff_document_record", "reason", "'导出86'"},
            {"/stuffDocumentScheme/excelExport", "ejc_tender_stuff_document_scheme", "supplier_name", "'导出87'"},
            {"/stuffDocumentSell/excelExport", "ejc_tender_stuff_document_sell", "document_id", "6388"},
            {"/stuffDocumentSupplier/excelExport", "ejc_tender_stuff_document_supplier", "memo", "'导出89'"},
            {"/stuffDocumentSupplierDetail/excelExport", "ejc_tender_stuff_document_invite", "memo", "'导出90'"},
            {"/stuffEvaluation/excelExport", "ejc_tender_stuff_evaluation", "org_id, bill_code", "1, '导出91'"},
            {"/stuffInviteDetail/excelExport", "ejc_tender_stuff_invite_detail", "invite_id", "6392"},
            {"/stuffInviteDetailBidder/excelExport", "ejc_tender_stuff_invite_detail_bidder", "supplier_name", "'导出93'"},
            {"/stuffInviteSupplier/excelExport", "ejc_tender_stuff_invite_supplier", "memo", "'导出94'"},
            {"/stuffNoticeChange/excelExport", "ejc_tender_stuff_notice_change", "change_person_name", "'导出95'"},
            {"/stuffNoticeDetail/excelExport", "ejc_tender_stuff_notice_detail", "memo", "'导出96'"},
            {"/stuffNoticeSupplier/excelExport", "ejc_tender_stuff_notice_supplier", "source_supplier_tenant_id", "'导出97'"},
            {"/stuffNoticeSupplierDetail/excelExport", "ejc_tender_stuff_notice_invite", "memo", "'导出98'"},
            {"/stuffPicketageSupplier/excelExport", "ejc_tender_stuff_picketage_supplier", "memo", "'导出99'"},
            {"/stuffRecord/excelExport", "ejc_tender_stuff_record", "org_id, supplier_name", "1, '导出100'"},
            {"/stuffTalkDetail/excelExport", "ejc_tender_stuff_talk_detail", "reason", "'导出101'"},
            {"/stuffTalkRecord/excelExport", "ejc_tender_stuff_talk_record", "bill_code", "'导出102'"},
            {"/stuffTalkRecordDetail/excelExport", "ejc_tender_stuff_talk_record_detail", "reason", "'导出103'"},
            {"/sub/subBidDetail/excelExport", "ejc_tender_sub_bid_detail", "bid_id", "6404"},
            {"/sub/subBidSupplier/excelExport", "ejc_tender_sub_bid_supplier", "supplier_name", "'导出105'"},
            {"/sub/subInviteDetail/excelExport", "ejc_tender_sub_invite_detail", "rule", "'导出106'"},
            {"/sub/subInviteDetailBidder/excelExport", "ejc_tender_sub_invite_detail_bidder", "invite_id", "6407"},
            {"/sub/subInviteSupplier/excelExport", "ejc_tender_sub_invite_supplier", "memo", "'导出108'"},
            {"/sub/subNoticeChange/excelExport", "ejc_tender_sub_notice_change", "change_person_name", "'导出109'"},
            {"/sub/subNoticeDetail/excelExport", "ejc_tender_sub_notice_detail", "rule", "'导出110'"},
            {"/sub/subNoticeSupplier/excelExport", "ejc_tender_sub_notice_supplier", "source_supplier_tenant_id", "'导出111'"},
            {"/sub/subNoticeSupplierDetail/excelExport", "ejc_tender_sub_notice_invite", "memo", "'导出112'"},
            {"/sub/subPicketageSupplier/excelExport", "ejc_tender_sub_picketage_supplier", "memo", "'导出113'"},
            {"/subDocumentDetail/excelExport", "ejc_tender_sub_document_detail", "rule", "'导出114'"},
            {"/subDocumentRecord/excelExport", "ejc_tender_sub_document_record", "reason", "'导出115'"},
            {"/subDocumentScheme/excelExport", "ejc_tender_sub_document_scheme", "supplier_name", "'导出116'"},
            {"/subDocumentSell/excelExport", "ejc_tender_sub_document_sell", "supplier_name", "'导出117'"},
            {"/subDocumentSupplier/excelExport", "ejc_tender_sub_document_supplier", "memo", "'导出118'"},
            {"/subDocumentSupplierDetail/excelExport", "ejc_tender_sub_document_invite", "memo", "'导出119'"},
            {"/subTalk/excelExport", "ejc_tender_sub_talk", "org_id, bill_code", "1, '导出120'"},
            {"/subTalkDetail/excelExport", "ejc_tender_sub_talk_detail", "reason", "'导出121'"},
            {"/subTalkRecord/excelExport", "ejc_tender_sub_talk_record", "org_id, bill_code", "1, '导出122'"},
            {"/subTalkRecordDetail/excelExport", "ejc_tender_sub_talk_record_detail", "reason", "'导出123'"},
    };

    /**
     * The path goes first so that the display name "{0}" shows which export failed, and the full
     * row is passed on for table, columns and expected text.
     */
    static Stream<Arguments> exports() {
        return IntStream.range(0, EXPORTS.length).mapToObj(i -> Arguments.of(EXPORTS[i][0], 6300001L + i, EXPORTS[i]));
    }

    @ParameterizedTest(name = "{0}")
    @MethodSource("exports")
    void theExportCarriesTheStoredRow(String path, long id, String[] export) throws Exception {
        // For "1, '导出3'" this gives ["1", "'导出3'"], and for "6301" it gives ["6301"].
        String[] values = export[3].split(", ");
        // Without a fifth element the last literal, with its quotes removed, is expected: "'导出3'"
        // becomes 导出3 and 6301 stays 6301. The rentInvite row gives 邀请招标, because none of its
        // seeded literals appears as such in its export.
        String expected = export.length > 4 ? export[4] : values[values.length - 1].replace("'", "");
        // the caller's org, whose children the exports take
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // The statement is built by concatenation from the constant table, with tenant 1 and dr 0
        // fixed, so a row's columns must exist in its table.
        jdbcTemplate.update("INSERT INTO " + export[1] + " (id, tenant_id, dr, " + export[2] + ") VALUES (" + id + ", 1, 0, " + export[3] + ")");
        // The finally block removes the row even when the request or the assertion fails, so the
        // next run's insert with the same id does not hit a duplicate key.
        try {
            // The body's eq filter on id limits the export to the seeded row, and the raw response
            // bytes are read as an xlsx workbook.
            byte[] file = mvc(SERVICE).perform(post(SERVICE, path)
                            .content("{\"params\":{\"id\":{\"type\":\"eq\",\"value\":" + id + "}}}"))
                    .andReturn().getResponse().getContentAsByteArray();
            // contains on a List compares whole elements, so one formatted cell must equal the
            // expected text exactly, not just contain it.
            assertThat(firstRow(file)).contains(expected);
        } finally {
            // The row's table and id are the ones built above, so only this run's row is removed.
            jdbcTemplate.update("DELETE FROM " + export[1] + " WHERE id = ?", id);
        }
    }

    @Test
    void anInvitationsLinesAreExportedThroughTheirTemplate() throws Exception {
        // The invitation row is the parent that the detail export looks up through the id query
        // parameter.
        jdbcTemplate.update("INSERT INTO ejc_tender_rent_invite (id, tenant_id, tender_name, dr) VALUES (6300200, 1, '钢模板租赁', 0)");
        // One line of the invitation, with plan id 6300202 and money_tax 1200, both of which must
        // show up as cells.
        jdbcTemplate.update("INSERT INTO ejc_tender_rent_invite_detail_record (id, tenant_id, invite_id, plan_id, money_tax, dr)"
                + " VALUES (6300201, 1, 6300200, 6300202, 1200, 0)");
        try {
            // Unlike the list exports, this export is a GET that names the invitation in the query
            // string.
            byte[] file = mvc(SERVICE).perform(get(SERVICE, "/rentInvite/detailExcelExport?id=6300200"))
                    .andReturn().getResponse().getContentAsByteArray();
            // DataFormatter shows a whole-number numeric cell without a decimal part, so 1200
            // appears as "1200".
            assertThat(firstRow(file)).contains("6300202", "1200");
        } finally {
            // The line is removed before its invitation, in the reverse order of the inserts.
            jdbcTemplate.update("DELETE FROM ejc_tender_rent_invite_detail_record WHERE id = 6300201");
            jdbcTemplate.update("DELETE FROM ejc_tender_rent_invite WHERE id = 6300200");
        }
    }

    /**
     * Returns the formatted cells of row index 1 on the first sheet, the first row below the
     * template's header. A file with no such row makes getRow return null and the test fail.
     */
    private static List<String> firstRow(byte[] file) throws Exception {
        // try-with-resources closes the workbook once the cells are copied into the list.
        try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // formatCellValue returns each cell's displayed text, so numbers and strings are
            // compared alike as text.
            DataFormatter format = new DataFormatter();
            // The row's spliterator walks only the cells that exist, so blank cells are skipped
            // and list positions do not match column positions.
            return StreamSupport.stream(book.getSheetAt(0).getRow(1).spliterator(), false).map(format::formatCellValue)
                    .collect(Collectors.toList());
        }
    }
}
