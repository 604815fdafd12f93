-- Tables of the digital receipts that could not be sent (stored for FeiSafDigitalReceiptWorker).
-- Columns as FeiSafDigitalReceiptDBA and FeiSafDigitalReceiptPropertyDBA name them.

CREATE TABLE IF NOT EXISTS FEI_SAF_DIGITAL_RECEIPT (
    organization_id BIGINT NOT NULL,
    rtl_loc_id      BIGINT NOT NULL,
    business_date   TIMESTAMP NOT NULL,
    wkstn_id        BIGINT NOT NULL,
    trans_seq       BIGINT NOT NULL,
    create_date     TIMESTAMP,
    create_user_id  VARCHAR(256),
    update_date     TIMESTAMP,
    update_user_id  VARCHAR(256),
    request         CLOB,
    response        CLOB,
    retry_flag      INTEGER,
    CONSTRAINT pk_fei_saf_digital_receipt PRIMARY KEY (organization_id, rtl_loc_id, business_date, wkstn_id, trans_seq)
);

CREATE TABLE IF NOT EXISTS FEI_SAF_DIGITAL_RECEIPT_p (
    organization_id BIGINT NOT NULL,
    rtl_loc_id      BIGINT NOT NULL,
    business_date   TIMESTAMP NOT NULL,
    wkstn_id        BIGINT NOT NULL,
    trans_seq       BIGINT NOT NULL,
    property_code   VARCHAR(30) NOT NULL,
    type            VARCHAR(30),
    string_value    VARCHAR(4000),
    date_value      TIMESTAMP,
    decimal_value   DECIMAL(17, 6),
    create_date     TIMESTAMP,
    create_user_id  VARCHAR(256),
    update_date     TIMESTAMP,
    update_user_id  VARCHAR(256),
    CONSTRAINT pk_fei_saf_digital_receipt_p PRIMARY KEY (organization_id, rtl_loc_id, business_date, wkstn_id, trans_seq, property_code)
);
