-- Tables of the certificate module (no part holds its classes): the persons' certificates that
-- 034's person recognition (bid PersonAiMapper.getCertificateDetailVOList) reads.

-- 人员证书: one row a person (user_id) and certificate.
CREATE TABLE IF NOT EXISTS ejc_certificate_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    user_id BIGINT,
    user_name VARCHAR(128),
    user_code VARCHAR(64),
    id_card VARCHAR(32),
    certificate_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
