-- Tables of ejc-sq-web (009_business): certificate borrowing.

CREATE TABLE IF NOT EXISTS ejc_operate_certificate_borrow (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    org_id BIGINT,
    borrower_id BIGINT,
    borrower_name VARCHAR(255),
    borrower_org_id BIGINT,
    borrower_org_name VARCHAR(255),
    borrower_date DATETIME,
    borrowe_certificate_name VARCHAR(255),
    borrower_reason TEXT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);
