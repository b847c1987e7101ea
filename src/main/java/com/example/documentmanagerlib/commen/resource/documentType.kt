/*
 * Enumerates the file kinds as plain constants, with error and dir among them.
 */
package com.example.documentmanagerlib.commen.resource

enum class documentType {
    error,dir, pdf,pic,png,jpg, mp3,mp4,vid,txt,doc,epub,docx,rtf, ppt,xls,xlsx,xlsm,csv, dwg,chm

}
