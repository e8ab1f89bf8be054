/*
 * Builds two lookup tables between file extensions and MIME types when the class is first
 * initialized. A static block fills an extension-to-type map only to check that no extension
 * appears twice, and keeps no reference to it. The public static field extensionByMimeType is the
 * table callers can read, mapping each MIME type to one chosen extension. Both tables are
 * anonymous HashMap subclasses whose instance initializers call a duplicate-checking add helper,
 * so a repeated key throws during class initialization. The static block comes first in the source
 * and runs first, so a duplicate extension stops the class before the MIME table is built.
 */
package app.util;

import java.util.HashMap;

/** Maps between file extensions and MIME types. */
public class MimeTypeMap {

    static {
        // Extension to MIME type table; it is built (checking for duplicates) but not kept.
        new HashMap<String, String>(200) {
            {
                // Every extension here must be unique, because each call goes through
                // addExtension. Entries are lowercase with no leading dot. Several extensions may
                // share one MIME type, as mp1, mp2, mp3 and mpga all do for audio/mpeg.
                addExtension("xul", "application/vnd.mozilla.xul+xml");
                addExtension("json", "application/json");
                addExtension("ice", "x-conference/x-cooltalk");
                addExtension("movie", "video/x-sgi-movie");
                addExtension("avi", "video/x-msvideo");
                addExtension("wmv", "video/x-ms-wmv");
                // m4u and mxu both map to video/vnd.mpegurl here; the reverse table returns only
                // m4u for that type.
                addExtension("m4u", "video/vnd.mpegurl");
                addExtension("mxu", "video/vnd.mpegurl");
                addExtension("htc", "text/x-component");
                addExtension("etx", "text/x-setext");
                addExtension("wmls", "text/vnd.wap.wmlscript");
                addExtension("wml", "text/vnd.wap.wml");
                addExtension("tsv", "text/tab-separated-values");
                addExtension("sgm", "text/sgml");
                addExtension("sgml", "text/sgml");
                addExtension("css", "text/css");
                addExtension("ifb", "text/calendar");
                addExtension("ics", "text/calendar");
                addExtension("wrl", "model/vrml");
                addExtension("vrlm", "model/vrml");
                addExtension("silo", "model/mesh");
                addExtension("mesh", "model/mesh");
                addExtension("msh", "model/mesh");
                addExtension("iges", "model/iges");
                addExtension("igs", "model/iges");
                addExtension("rgb", "image/x-rgb");
                addExtension("ppm", "image/x-portable-pixmap");
                addExtension("pgm", "image/x-portable-graymap");
                addExtension("pbm", "image/x-portable-bitmap");
                addExtension("pnm", "image/x-portable-anymap");
                addExtension("ico", "image/x-icon");
                addExtension("ras", "image/x-cmu-raster");
                addExtension("wbmp", "image/vnd.wap.wbmp");
                addExtension("djv", "image/vnd.djvu");
                addExtension("djvu", "image/vnd.djvu");
                addExtension("svg", "image/svg+xml");
                addExtension("ief", "image/ief");
                addExtension("cgm", "image/cgm");
                addExtension("bmp", "image/bmp");
                addExtension("xyz", "chemical/x-xyz");
                addExtension("pdb", "chemical/x-pdb");
                addExtension("ra", "audio/x-pn-realaudio");
                addExtension("ram", "audio/x-pn-realaudio");
                addExtension("m3u", "audio/x-mpegurl");
                addExtension("aifc", "audio/x-aiff");
                addExtension("aif", "audio/x-aiff");
                addExtension("aiff", "audio/x-aiff");
                // These four extensions share audio/mpeg, and extensionByMimeType gives back mp3
                // for it.
                addExtension("mp3", "audio/mpeg");
                addExtension("mp2", "audio/mpeg");
                addExtension("mp1", "audio/mpeg");
                addExtension("mpga", "audio/mpeg");
                addExtension("kar", "audio/midi");
                addExtension("mid", "audio/midi");
                addExtension("midi", "audio/midi");
                addExtension("dtd", "application/xml-dtd");
                addExtension("xsl", "application/xml");
                addExtension("xml", "application/xml");
                addExtension("xslt", "application/xslt+xml");
                addExtension("xht", "application/xhtml+xml");
                addExtension("xhtml", "application/xhtml+xml");
                addExtension("src", "application/x-wais-source");
                addExtension("ustar", "application/x-ustar");
                addExtension("ms", "application/x-troff-ms");
                addExtension("me", "application/x-troff-me");
                addExtension("man", "application/x-troff-man");
                addExtension("roff", "application/x-troff");
                addExtension("tr", "application/x-troff");
                addExtension("t", "application/x-troff");
                addExtension("texi", "application/x-texinfo");
                addExtension("texinfo", "application/x-texinfo");
                addExtension("tex", "application/x-tex");
                addExtension("tcl", "application/x-tcl");
                addExtension("sv4crc", "application/x-sv4crc");
                addExtension("sv4cpio", "application/x-sv4cpio");
                addExtension("sit", "application/x-stuffit");
                addExtension("swf", "application/x-shockwave-flash");
                addExtension("shar", "application/x-shar");
                addExtension("sh", "application/x-sh");
                addExtension("cdf", "application/x-netcdf");
                addExtension("nc", "application/x-netcdf");
                addExtension("latex", "application/x-latex");
                addExtension("skm", "application/x-koan");
                addExtension("skt", "application/x-koan");
                addExtension("skd", "application/x-koan");
                addExtension("skp", "application/x-koan");
                addExtension("js", "application/x-javascript");
                addExtension("hdf", "application/x-hdf");
                addExtension("gtar", "application/x-gtar");
                addExtension("spl", "application/x-futuresplash");
                addExtension("dvi", "application/x-dvi");
                addExtension("dxr", "application/x-director");
                addExtension("dir", "application/x-director");
                addExtension("dcr", "application/x-director");
                addExtension("csh", "application/x-csh");
                addExtension("cpio", "application/x-cpio");
                addExtension("pgn", "application/x-chess-pgn");
                addExtension("vcd", "application/x-cdlink");
                addExtension("bcpio", "application/x-bcpio");
                addExtension("rm", "application/vnd.rn-realmedia");
                addExtension("ppt", "application/vnd.ms-powerpoint");
                addExtension("mif", "application/vnd.mif");
                addExtension("grxml", "application/srgs+xml");
                addExtension("gram", "application/srgs");
                addExtension("smil", "application/smil");
                addExtension("smi", "application/smil");
                addExtension("rdf", "application/rdf+xml");
                addExtension("ogg", "application/x-ogg");
                addExtension("oda", "application/oda");
                // dmg through bin, and later exe, dll and class, all map to
                // application/octet-stream, so the reverse table can return only one of them for
                // that type: exe.
                addExtension("dmg", "application/octet-stream");
                addExtension("lzh", "application/octet-stream");
                addExtension("so", "application/octet-stream");
                addExtension("lha", "application/octet-stream");
                addExtension("dms", "application/octet-stream");
                addExtension("bin", "application/octet-stream");
                addExtension("mathml", "application/mathml+xml");
                addExtension("cpt", "application/mac-compactpro");
                addExtension("hqx", "application/mac-binhex40");
                addExtension("jnlp", "application/jnlp");
                addExtension("ez", "application/andrew-inset");
                // Source and data extensions such as c, java, csv and bat are all typed text/plain
                // here, and the reverse lookup of text/plain gives txt.
                addExtension("txt", "text/plain");
                addExtension("ini", "text/plain");
                addExtension("c", "text/plain");
                addExtension("h", "text/plain");
                addExtension("cpp", "text/plain");
                addExtension("cxx", "text/plain");
                addExtension("cc", "text/plain");
                addExtension("chh", "text/plain");
                addExtension("java", "text/plain");
                addExtension("csv", "text/plain");
                addExtension("bat", "text/plain");
                addExtension("cmd", "text/plain");
                addExtension("asc", "text/plain");
                addExtension("rtf", "text/rtf");
                addExtension("rtx", "text/richtext");
                // html and htm share text/html; the reverse table returns html.
                addExtension("html", "text/html");
                addExtension("htm", "text/html");
                addExtension("zip", "application/zip");
                addExtension("rar", "application/x-rar-compressed");
                addExtension("gzip", "application/x-gzip");
                addExtension("gz", "application/x-gzip");
                addExtension("tgz", "application/tgz");
                addExtension("tar", "application/x-tar");
                addExtension("gif", "image/gif");
                // jpeg, jpg and jpe share image/jpeg; the reverse lookup returns jpg.
                addExtension("jpeg", "image/jpeg");
                addExtension("jpg", "image/jpeg");
                addExtension("jpe", "image/jpeg");
                addExtension("tiff", "image/tiff");
                addExtension("tif", "image/tiff");
                addExtension("png", "image/png");
                addExtension("au", "audio/basic");
                addExtension("snd", "audio/basic");
                addExtension("wav", "audio/x-wav");
                addExtension("mov", "video/quicktime");
                addExtension("qt", "video/quicktime");
                addExtension("mpeg", "video/mpeg");
                addExtension("mpg", "video/mpeg");
                addExtension("mpe", "video/mpeg");
                addExtension("abs", "video/mpeg");
                addExtension("doc", "application/msword");
                addExtension("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
                addExtension("odt", "application/vnd.oasis.opendocument.text");
                addExtension("xls", "application/vnd.ms-excel");
                addExtension("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
                addExtension("ods", "application/vnd.oasis.opendocument.spreadsheet");
                addExtension("eps", "application/postscript");
                addExtension("ai", "application/postscript");
                addExtension("ps", "application/postscript");
                addExtension("pdf", "application/pdf");
                // These reuse application/octet-stream, which appeared above. That is allowed
                // because only extensions, not MIME types, must be unique in this table.
                addExtension("exe", "application/octet-stream");
                addExtension("dll", "application/octet-stream");
                addExtension("class", "application/octet-stream");
                // Adding an extension anywhere in this block that is already listed, for example a
                // second "mp3", makes addExtension throw, and MimeTypeMap then cannot be loaded at
                // all.
                addExtension("jar", "application/java-archive");
            }

            // HashMap.put returns the previous value for the key, or null if there was none, so a
            // non-null result means the extension was already present; no values here are null, so
            // this check is exact. The old value has already been replaced when the exception is
            // thrown.
            public final void addExtension(String extension, String mimeType) {
                if (put(extension, mimeType) != null) {
                    // Thrown from the static initializer, this appears as
                    // ExceptionInInitializerError on the first use of MimeTypeMap, and later uses
                    // get NoClassDefFoundError.
                    throw new IllegalArgumentException("Duplicated extension: " + extension);
                }
            }
        };
    }

    /**
     * Keys are exact MIME type strings and values are one extension without a dot. Lookups are
     * case-sensitive and do not strip parameters: get("image/png") returns "png", but
     * get("image/PNG"), get("text/html; charset=utf-8") and any unlisted type return null. Initial
     * capacity 200 rounds up to 256 buckets, so no resize happens until the map passes 192
     * entries. The declared type is plain HashMap, so addMimeType cannot be reached through this
     * field, and later put calls skip the duplicate check.
     */
    public static final HashMap<String, String> extensionByMimeType = new HashMap<String, String>(200) {
        {

            // Each MIME type may appear only once, so for a type that several extensions share
            // above, only one extension is listed here. For example, model/vrml maps back to vrlm
            // and text/sgml to sgml.
            addMimeType("application/vnd.mozilla.xul+xml", "xul");
            addMimeType("application/json", "json");
            addMimeType("x-conference/x-cooltalk", "ice");
            addMimeType("video/x-sgi-movie", "movie");
            addMimeType("video/x-msvideo", "avi");
            addMimeType("video/x-ms-wmv", "wmv");
            // The reverse lookup gives m4u for this type, never mxu.
            addMimeType("video/vnd.mpegurl", "m4u");
            addMimeType("text/x-component", "htc");
            addMimeType("text/x-setext", "etx");
            addMimeType("text/vnd.wap.wmlscript", "wmls");
            addMimeType("text/vnd.wap.wml", "wml");
            addMimeType("text/tab-separated-values", "tsv");
            addMimeType("text/sgml", "sgml");
            addMimeType("text/css", "css");
            // text/calendar gives ics; ifb appears only in the forward table.
            addMimeType("text/calendar", "ics");
            addMimeType("model/vrml", "vrlm");
            addMimeType("model/mesh", "mesh");
            addMimeType("model/iges", "iges");
            addMimeType("image/x-rgb", "rgb");
            addMimeType("image/x-portable-pixmap", "ppm");
            addMimeType("image/x-portable-graymap", "pgm");
            addMimeType("image/x-portable-bitmap", "pbm");
            addMimeType("image/x-portable-anymap", "pnm");
            addMimeType("image/x-icon", "ico");
            addMimeType("image/x-cmu-raster", "ras");
            addMimeType("image/vnd.wap.wbmp", "wbmp");
            addMimeType("image/vnd.djvu", "djvu");
            addMimeType("image/svg+xml", "svg");
            addMimeType("image/ief", "ief");
            addMimeType("image/cgm", "cgm");
            addMimeType("image/bmp", "bmp");
            addMimeType("chemical/x-xyz", "xyz");
            addMimeType("chemical/x-pdb", "pdb");
            addMimeType("audio/x-pn-realaudio", "ra");
            addMimeType("audio/x-mpegurl", "m3u");
            // audio/x-aiff gives aiff rather than aif or aifc.
            addMimeType("audio/x-aiff", "aiff");
            addMimeType("audio/mpeg", "mp3");
            addMimeType("audio/midi", "midi");
            addMimeType("application/xml-dtd", "dtd");
            addMimeType("application/xml", "xml");
            addMimeType("application/xslt+xml", "xslt");
            addMimeType("application/xhtml+xml", "xhtml");
            addMimeType("application/x-wais-source", "src");
            addMimeType("application/x-ustar", "ustar");
            addMimeType("application/x-troff-ms", "ms");
            addMimeType("application/x-troff-me", "me");
            addMimeType("application/x-troff-man", "man");
            // application/x-troff gives roff; t and tr appear only in the forward table.
            addMimeType("application/x-troff", "roff");
            addMimeType("application/x-texinfo", "texi");
            addMimeType("application/x-tex", "tex");
            addMimeType("application/x-tcl", "tcl");
            addMimeType("application/x-sv4crc", "sv4crc");
            addMimeType("application/x-sv4cpio", "sv4cpio");
            addMimeType("application/x-stuffit", "sit");
            addMimeType("application/x-shockwave-flash", "swf");
            addMimeType("application/x-shar", "shar");
            addMimeType("application/x-sh", "sh");
            addMimeType("application/x-netcdf", "cdf");
            addMimeType("application/x-latex", "latex");
            // application/x-koan gives skm, one of its four extensions above.
            addMimeType("application/x-koan", "skm");
            addMimeType("application/x-javascript", "js");
            addMimeType("application/x-hdf", "hdf");
            addMimeType("application/x-gtar", "gtar");
            addMimeType("application/x-futuresplash", "spl");
            addMimeType("application/x-dvi", "dvi");
            addMimeType("application/x-director", "dir");
            addMimeType("application/x-csh", "csh");
            addMimeType("application/x-cpio", "cpio");
            addMimeType("application/x-chess-pgn", "pgn");
            addMimeType("application/x-cdlink", "vcd");
            addMimeType("application/x-bcpio", "bcpio");
            addMimeType("application/vnd.rn-realmedia", "rm");
            addMimeType("application/vnd.ms-powerpoint", "ppt");
            addMimeType("application/vnd.mif", "mif");
            addMimeType("application/srgs+xml", "grxml");
            addMimeType("application/srgs", "gram");
            addMimeType("application/smil", "smil");
            addMimeType("application/rdf+xml", "rdf");
            addMimeType("application/x-ogg", "ogg");
            addMimeType("application/oda", "oda");
            addMimeType("application/mathml+xml", "mathml");
            addMimeType("application/mac-compactpro", "cpt");
            addMimeType("application/mac-binhex40", "hqx");
            addMimeType("application/jnlp", "jnlp");
            addMimeType("application/andrew-inset", "ez");

            //text mime types
            addMimeType("text/plain", "txt");
            addMimeType("text/rtf", "rtf");
            addMimeType("text/richtext", "rtx");
            // text/html gives html, so htm never comes out of this lookup.
            addMimeType("text/html", "html");

            //compressed mime types
            addMimeType("application/zip", "zip");
            addMimeType("application/x-rar-compressed", "rar");
            // application/x-gzip gives gzip, not gz.
            addMimeType("application/x-gzip", "gzip");
            addMimeType("application/tgz", "tgz");
            addMimeType("application/x-tar", "tar");

            //image mime types
            addMimeType("image/gif", "gif");
            // image/jpeg gives jpg rather than jpeg or jpe.
            addMimeType("image/jpeg", "jpg");
            addMimeType("image/tiff", "tiff");
            addMimeType("image/png", "png");

            //audio mime types
            addMimeType("audio/basic", "au");
            addMimeType("audio/x-wav", "wav");

            //video mime types
            addMimeType("video/quicktime", "mov");
            // video/mpeg gives mpg, chosen from mpeg, mpg, mpe and abs.
            addMimeType("video/mpeg", "mpg");

            // office documents
            addMimeType("application/msword", "doc");
            addMimeType("application/vnd.openxmlformats-officedocument.wordprocessingml.document", "docx");
            addMimeType("application/vnd.oasis.opendocument.text", "odt");
            addMimeType("application/vnd.ms-excel", "xls");
            addMimeType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "xlsx");
            addMimeType("application/vnd.oasis.opendocument.spreadsheet", "ods");

            addMimeType("application/postscript", "ps");
            addMimeType("application/pdf", "pdf");
            // application/octet-stream gives exe, chosen over dmg, lzh, so, lha, dms, bin, dll and
            // class, which share this type above.
            addMimeType("application/octet-stream", "exe");
            // The instance initializer ends after this entry, and only then is the finished map
            // assigned to the static field.
            addMimeType("application/java-archive", "jar");

        }

        // Works like addExtension: a non-null result from put means this MIME type was already
        // added. The exception escapes the field initializer and stops class initialization.
        public final void addMimeType(String mimeType, String extension) {
            if (put(mimeType, extension) != null) {
                throw new IllegalArgumentException("Duplicated Mimetype: " + mimeType);
            }
        }
    };

}
