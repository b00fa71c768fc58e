-- Tables of the QR code module (ejc-qrcode-web).

-- 二维码申请；enableStatus "1" 为生效，fillUrl 为扫码后的填报地址
CREATE TABLE IF NOT EXISTS ejc_qrcode (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    parent_org_id BIGINT,
    parent_org_name VARCHAR(255),
    project_id BIGINT,
    project_name VARCHAR(255),
    create_user_name VARCHAR(255),
    update_user_name VARCHAR(255),
    enable_status VARCHAR(255),
    fill_url VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

