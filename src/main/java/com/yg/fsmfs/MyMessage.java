package com.yg.fsmfs;

class MyMessage {
    public int smsid;//index into the pay code table
}
