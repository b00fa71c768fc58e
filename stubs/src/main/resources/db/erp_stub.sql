-- Stand-in for the ERP Web API (service K3Cloud): the bills saved to it, by form and number.
CREATE TABLE IF NOT EXISTS erp_stub_bill (
    id BIGINT NOT NULL PRIMARY KEY,
    form_id VARCHAR(64) NOT NULL,
    number VARCHAR(128),
    model TEXT
) DEFAULT CHARSET = utf8mb4;

-- The outside XiaoShi records system's stand-in (xiaoshi-stub): the sync requests it was sent.
CREATE TABLE IF NOT EXISTS xiaoshi_stub_sync (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    body TEXT,
    ts DATETIME
) DEFAULT CHARSET = utf8mb4;

-- The outside NC finance system's stand-in (nc-stub): the receivable bills it was sent.
CREATE TABLE IF NOT EXISTS nc_stub_arbill (
    pk_bill VARCHAR(64) NOT NULL PRIMARY KEY,
    pk_org VARCHAR(64),
    body TEXT,
    ts DATETIME
) DEFAULT CHARSET = utf8mb4;

-- The zds modules' ERP stand-in (zds-erp): the rows of its lists (list, the row's key sid, its JSON body, ts its
-- last change), pushed to it or put there by a run or a test.
CREATE TABLE IF NOT EXISTS zds_erp_stub_row (
    id BIGINT NOT NULL PRIMARY KEY,
    list VARCHAR(64) NOT NULL,
    sid VARCHAR(128),
    body MEDIUMTEXT,
    ts DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    KEY zds_erp_stub_row_list (list, sid)
) DEFAULT CHARSET = utf8mb4;
